/*
 * Checks an FCM message's extras for the notification flag under both forms of its key.
 */
package unnamed

import android.os.Bundle

object NotificationParams {
    /** Whether an FCM message carries a notification ("gcm.n.e" or its old spelling set to "1"). */
    @JvmStatic
    fun hasNotificationFlag(extras: Bundle): Boolean =
        "1" == extras.getString("gcm.n.e") || "1" == extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
}
