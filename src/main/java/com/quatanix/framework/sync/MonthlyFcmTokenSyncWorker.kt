/*
 * A job with no input data: it fetches the current token itself, waiting in FcmTokenProvider.await
 * until it arrives, and uploads it with the device id. AppPrefs is initialized first so that
 * deviceId is available.
 */
package com.quatanix.framework.sync

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.AppPrefs
import unnamed.FcmTokenProvider
import unnamed.TokenStore

/**
 * The monthly re-sync (queued 30 days ahead by MainActivityProvider kind 5): reads the current FCM token
 * and uploads it. When the token or the upload fails, WorkManager retries later.
 */
class MonthlyFcmTokenSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AppPrefs.init(applicationContext)
        return try {
            val token = FcmTokenProvider.await(applicationContext)
            TokenStore.current.uploadToken(AppPrefs.deviceId, token)
            Result.success()
        } catch (e: Exception) {
            Log.w("MonthlyFcmTokenSyncWorker", "Monthly FCM token sync failed; retrying later", e)
            Result.retry()
        }
    }
}
