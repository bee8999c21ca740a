/*
 * Handles output lines one at a time. Each line is counted, kept as the latest line in the shared
 * OutputState, and logged under the DnsttService tag. A line that contains "error" in any letter
 * case also goes to the callback.
 */
package unnamed

import android.util.Log
import com.dnstt.service.DnsttCallback

/** What the dnstt process printed so far. */
class OutputState {
    @JvmField var lines: Int = 0
    @JvmField var lastLine: String? = null
}

/** Handles the dnstt process's output lines: each is logged; an "error" line goes to the callback. */
class OutputLineHandler(private val state: OutputState, private val callback: DnsttCallback?) {
    fun handle(line: String) {
        state.lines++
        state.lastLine = line
        Log.i("DnsttService", line)
        // With a null callback, error lines are still counted and logged.
        if (line.contains("error", ignoreCase = true)) callback?.onError(line)
    }
}
