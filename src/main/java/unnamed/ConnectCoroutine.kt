/*
 * Runs a callback on a database connection, either directly or inside a transaction. On the
 * non-immediate transactional path, the tracker syncs before the call and refreshes observers
 * after it, but only outside an enclosing transaction.
 */
package unnamed

suspend fun Receiver.connectCoroutine(flow: LocalDatabase, callback: (Any?) -> Any?, deferred: Boolean, immediate: Boolean): Any? {
    if (!deferred) {
        return callback((this as ConnectionHandle).connection())
    }
    val mode = if (immediate) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
    if (!immediate && !isInTransaction()) {
        flow.tracker().sync()
    }
    val result = runInTransaction(mode, TransactionBlock(null, callback, 0))
    if (immediate) {
        return result
    }
    if (!isInTransaction()) {
        val tracker = flow.tracker()
        tracker.refresher.refresh(tracker.tables, tracker.observers)
    }
    return result
}
