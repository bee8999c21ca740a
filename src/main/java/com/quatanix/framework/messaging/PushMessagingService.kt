/*
 * Moves Firebase callbacks into the app's stores. A message that has a notification is flattened
 * into one JSON string under the MMKV key "notification". A new token is handed to
 * CommandHandler.syncFcmToken. Data-only messages are ignored.
 */
package com.quatanix.framework.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import unnamed.CommandHandler
import unnamed.KoinHolder

/**
 * The app's messaging service, which the host calls. A message's notification is kept under "notification" (title,
 * message, the image when it has one) until the main screen's start shows it (MainViewModel2.loadNotification); a
 * new token is synced as the SyncFcmToken command does (uploaded, else left to FcmTokenSyncWorker).
 */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Only a notification payload is kept. Each new one overwrites the stored string, so only
        // the latest survives until it is read.
        val notification = message.notification ?: return
        // A missing title or body becomes "", so the stored object always has both keys, for
        // example {"title":"Hi","message":""}.
        val stored = JSONObject().put("title", notification.title ?: "").put("message", notification.body ?: "")
        notification.imageUrl?.let { stored.put("image", it.toString()) }
        KoinHolder.container().get(MMKV::class.java).putString("notification", stored.toString())
    }

    override fun onNewToken(token: String) {
        KoinHolder.container().get(CommandHandler::class.java).syncFcmToken(token)
    }
}
