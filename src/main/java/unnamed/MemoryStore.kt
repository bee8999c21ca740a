/*
 * Keeps a bounded list of log records guarded by the object's lock, and after each change hands a
 * fresh copy of the list to every registered listener.
 */
package unnamed

/**
 * The connection log kept in memory, at most [limit] records (the oldest are dropped first).
 * `MemoryStore` (its companion) is the one store every LogBuffer and SocketLogWriter shares.
 */
open class MemoryStore @JvmOverloads constructor(@JvmField val limit: Int = MAX_ENTRIES) : LogStore {
    private val records = ArrayList<LogRecord>()
    private val listeners = LinkedHashSet<LogListener>()

    override val entries: List<LogRecord>
        get() = synchronized(this) { ArrayList(records) }

    override fun snapshot(): List<Any?> = entries

    override fun append(record: LogRecord) {
        // The trim and the copy happen under the lock, but listeners run outside it. With limit
        // 500, the 501st append drops the oldest record before the copy is made.
        val copy = synchronized(this) {
            records.add(record)
            while (records.size > limit) records.removeAt(0)
            ArrayList(records)
        }
        notifyListeners(copy)
    }

    override fun clear() {
        synchronized(this) { records.clear() }
        notifyListeners(emptyList())
    }

    override fun addListener(listener: LogListener) {
        synchronized(this) { listeners.add(listener) }
    }

    override fun removeListener(listener: LogListener) {
        synchronized(this) { listeners.remove(listener) }
    }

    private fun notifyListeners(current: List<LogRecord>) {
        // The listener set is copied under the lock, so a listener may add or remove listeners
        // while it is being notified.
        val targets = synchronized(this) { ArrayList(listeners) }
        for (listener in targets) listener.onLogChanged(current)
    }

    /** The shared store. */
    companion object : MemoryStore() {
        const val MAX_ENTRIES = 500

        @JvmStatic
        val INSTANCE: MemoryStore
            get() = this
    }
}
