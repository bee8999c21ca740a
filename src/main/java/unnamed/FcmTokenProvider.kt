/*
 * Gets the Firebase Cloud Messaging registration token in one of two ways: asynchronously through
 * a callback, or by blocking on the token task.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/** The device's FCM registration token, from Firebase Messaging. */
object FcmTokenProvider {
    /** Calls back with the token once it is there; a failed fetch is logged and calls nothing. */
    @JvmStatic
    fun fetch(callback: (String) -> Unit) {
        // The listener runs when the task completes, whatever the outcome; a success with a null
        // result is handled like a failure and only logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                callback(task.result)
            } else {
                Log.w("FcmTokenProvider", "Fetching the FCM token failed", task.exception)
            }
        }
    }

    /** The token, waiting for it; call off the main thread. Throws when it cannot be had. */
    @JvmStatic
    fun await(context: Context): String {
        // Tasks.await throws IllegalStateException on the main thread, and ExecutionException when
        // the task fails.
        return Tasks.await(FirebaseMessaging.initialize(context).token)
    }
}
