/*
 * LatestLogEntry keeps only the newest log line, already formatted as a ScriptEntry, for readers
 * on other threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** One line of the connection log as the page reads it (LogJsBridge): the line as the log shows it. */
class ScriptEntry(@JvmField val text: String)

/** Keeps the newest line of the log it listens to (MainViewModel.latest); null while the log is empty. */
class LatestLogEntry : LogListener {
    /**
     * The AtomicReference lets the page read while the log listener writes from another thread.
     */
    private val entry = AtomicReference<ScriptEntry?>()

    fun get(): ScriptEntry? = entry.get()

    override fun onLogChanged(entries: List<LogRecord>) {
        // Only the last record is formatted, and an empty list resets the entry to null.
        entry.set(entries.lastOrNull()?.let { ScriptEntry(it.format()) })
    }
}
