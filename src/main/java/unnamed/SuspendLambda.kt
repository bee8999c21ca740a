package unnamed

/** Error handler that refreshes the captured [refresher]. */
internal fun refreshOnError(refresher: Refresher): suspend (ValueCollector, Throwable) -> Unit =
    { _, _ -> refresher.refresh() }

/** Loads from the given [Loader]; the flag is not used. */
internal val loadFromLoader: suspend (Loader, Boolean) -> Any? =
    { loader, _ -> loader.load() }
