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
    @JvmField val entries = Dispatcher2()

    /** Publishes the entries the log holds now; later changes come through [onLogChanged]. */
    fun start() {
        entries.emit(logStore.entries)
    }

    override fun onLogChanged(entries: List<LogRecord>) {
        this.entries.emit(entries)
    }
}
