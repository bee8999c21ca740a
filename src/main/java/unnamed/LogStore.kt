/*
 * Adds append to LogSource, making the connection log writable.
 */
package unnamed

/** The connection log's storage: a [LogSource] that records can be appended to. */
interface LogStore : LogSource {
    fun append(record: LogRecord)
}
