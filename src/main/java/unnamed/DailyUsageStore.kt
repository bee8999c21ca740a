/*
 * dayKey formats a millisecond instant as yyyy-MM-dd in the default time zone. Locale.US keeps the
 * digits ASCII whatever the device language, and a new SimpleDateFormat per call means that
 * non-thread-safe class is never shared.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Usage counted per day: each entry keeps the set of days it was seen; [countKey] holds how many entries remain. */
class DailyUsageStore {
    /** The day of [millis] as yyyy-MM-dd in the device's time zone. */
    fun dayKey(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    companion object {
        @JvmField val countKey: Any = "daily_usage_count"
    }
}
