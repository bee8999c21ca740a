/*
 * Bridges the connection log to an observable for the log dialog: start pushes the current entries
 * once, and each later change arrives through onLogChanged, which pushes the new list. Both paths
 * emit through the same LogEntries, so observers see one stream.
 */
package unnamed

/**
 * The main screen's view of the connection log: it listens to [logStore] and publishes the entries in [entries]
 * (the log dialog observes them); [formatter] turns entries into lines for the export.
 */
class LogController(
    @JvmField val logStore: LogSource,
    @JvmField val initializer: LogInitializer,
    @JvmField val formatter: Lazy<LogFormatter>
) : LogListener {
    @JvmField val entries = LogEntries(logStore)

    /** Publishes the entries the log holds now; later changes come through [onLogChanged]. */
    fun start() {
        entries.emit(logStore.entries)
    }

    override fun onLogChanged(entries: List<LogRecord>) {
        this.entries.emit(entries)
    }
}

/** The log's entries as the dialog observes them; [clear] empties the log itself (its listener then publishes none). */
class LogEntries(private val logStore: LogSource) : Dispatcher2() {
    fun clear() = logStore.clear()
}
