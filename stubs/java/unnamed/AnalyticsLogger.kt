package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's Firebase Analytics events (a Google backend not reachable here): each event is
 * written to the Android log and kept in [events], in order, instead of being sent.
 */
object AnalyticsLogger {
    const val VoiceInteraction = "voice_interaction_settings_result"
    const val StopRequested = "vpn_stop_requested"

    @JvmField
    val events = CopyOnWriteArrayList<String>()

    /** The install-referrer client's log channel (Android log, tag InstallReferrerClient). */
    @JvmField
    val channel = LogChannel2("InstallReferrerClient")

    @JvmStatic
    fun log(event: String, context: Context) {
        events.add(event)
        Log.i("AnalyticsLogger", event + " (" + context.packageName + ")")
    }

    @JvmStatic
    fun track(event: String, context: Context) = log(event, context)
}
