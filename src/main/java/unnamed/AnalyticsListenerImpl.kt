/*
 * logEvent stores and forwards nothing, so calling it has no side effects.
 */
package unnamed

import android.os.Bundle

/** The analytics connector FCM logs to; with no analytics backend here the events are dropped. */
class AnalyticsListenerImpl : AnalyticsListener {
    fun logEvent(origin: String, name: String, params: Bundle) {
    }
}
