/*
 * A suspending contract: ask whether a transaction is open, or run a block inside one in a given
 * mode.
 */
package unnamed

/** Room's pooled connection copy (Transactor): tells whether a transaction is open and runs one. */
interface Receiver {
    suspend fun isInTransaction(): Boolean

    suspend fun runInTransaction(mode: TransactionMode, block: TransactionBlock): Any?
}
