/*
 * Loads the stored data, lets each pending task update it through a shared InitializerScope, then
 * returns the data with its hash and the repository's current version.
 */
package unnamed

suspend fun collectResults(
    repository: StoreEngine,
    source: ConfigHolder3
): DataSnapshot {
    val updateLock = SimpleLock()
    val initDone = BooleanHolder()
    val currentData = ValueHolder()

    currentData.value = repository.readData(true).value

    val skinSelection = InitializerScope(updateLock, initDone, currentData, repository)
    source.pendingTasks?.forEach { it.invoke(skinSelection) }
    // Clearing the list means a later call finds no tasks left to run again.
    source.pendingTasks = null

    updateLock.lock()

    try {
        initDone.value = true
    } finally {
        updateLock.unlock(null)
    }

    val data = currentData.value
    val hash = data?.hashCode() ?: 0
    return DataSnapshot(
        data,
        hash,
        (repository.versionSource().currentVersion() as Number).toInt()
    )
}
