/*
 * Single callback that receives the full entry list after each change, not a diff.
 */
package unnamed

/** Told about every change of the connection log, with the entries as they are after the change. */
interface LogListener {
    fun onLogChanged(entries: List<LogRecord>)
}
