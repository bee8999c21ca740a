/*
 * Runs one analytics logEvent call with the stored name and params whenever it is executed, so the
 * call can be queued on any executor.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one analytics event through the measurement client. */
class LogEventTask(
    @JvmField val client: FirebaseAnalytics.Client,
    @JvmField val origin: String?,
    @JvmField val name: String,
    @JvmField val params: Bundle,
    @JvmField val userProperty: Boolean
) : Runnable {
    override fun run() {
        client.logEvent(name, params)
    }
}
