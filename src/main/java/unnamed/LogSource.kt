/*
 * entries casts snapshot's result unchecked, so a snapshot must hold only LogRecord items.
 */
package unnamed

/**
 * Read side of the connection log. Implementations give either [entries] or [snapshot]; each
 * defaults to the other.
 */
interface LogSource {
    @Suppress("UNCHECKED_CAST")
    val entries: List<LogRecord>
        get() = snapshot() as List<LogRecord>

    fun snapshot(): List<Any?> = entries

    fun clear()

    fun addListener(listener: LogListener)

    fun removeListener(listener: LogListener)
}
