/*
 * A one-shot job that reads the token from its input data, makes sure AppPrefs holds the device
 * id, and uploads the pair through TokenStore.current.
 */
package com.quatanix.framework.sync

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.AppPrefs
import unnamed.TokenStore

/**
 * Uploads the FCM token given as input "token" (queued by CommandHandler when a direct upload failed).
 * No token fails the work; a failed upload asks WorkManager to retry later.
 */
class FcmTokenSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val token = inputData.getString("token") ?: return Result.failure()
        // Called here as well so that deviceId is loaded before it is sent, whichever component
        // touches AppPrefs first.
        AppPrefs.init(applicationContext)
        return try {
            TokenStore.current.uploadToken(AppPrefs.deviceId, token)
            Result.success()
        } catch (e: Exception) {
            Log.w("FcmTokenSyncWorker", "FCM token upload failed; retrying later", e)
            Result.retry()
        }
    }
}
