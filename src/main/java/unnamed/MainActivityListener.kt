/*
 * Dispatches activity results for MainActivity by kind. Kind 0 passes an ActivityResult to the
 * activity's result handler. Kind 1 reads a Boolean permission result and shows an error status
 * message only when it is false. Every other kind records a voice-interaction analytics event
 * without reading the result.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quatanix.presentation.ui.MainActivity

class MainActivityListener(val activity: MainActivity, val kind: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(param: Any) {
        when (kind) {
            0 -> {
                val it = param as ActivityResult
                run {
                    val handler = activity.resultHandler.value
                    // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other result code
                    // is ignored.
                    when (it.resultCode) {
                        -1 -> handler.onAccepted()
                        0 -> handler.cancelListener.onCancelled()
                    }
                }
            }
            1 -> {
                val it = param as Boolean
                run {
                    if (!it) {
                        val r = activity.statusMessages.value
                        val message = ConfigStore.lookup(AppLabels.NOTIFICATION_PERMISSION_DENIED).value as String
                        run {
                            val message = message
                            val severity = ResultCallback.Error
                            r.show(StatusMessage(message, severity))
                        }
                    }
                }
            }
            else -> {
                // The cast still runs, so an argument that is not an ActivityResult throws
                // ClassCastException before the event is tracked.
                val it = param as ActivityResult
                run {
                    AnalyticsLogger.track(AnalyticsLogger.VoiceInteraction, activity)
                }
            }
        }
    }
}
