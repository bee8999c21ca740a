/*
 * Types for running work inside database transactions: a transaction mode enum, a suspend function
 * object wrapping a plain callback, and a database interface that lends connections and exposes a
 * change tracker with its refresher.
 */
package unnamed

/** Room's SQLiteTransactionType copy. */
enum class TransactionMode { DEFERRED, IMMEDIATE }

/** Room's transaction body copy: runs the callback on the transaction's connection. */
class TransactionBlock(
    @JvmField val completion: Any?,
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * The plain callback runs directly on the connection, so invoke itself never suspends.
     */
    override suspend fun invoke(connection: Any?): Any? = callback(connection)
}

/** RoomDatabase copy: hands out connections and its invalidation tracker. */
interface LocalDatabase {
    suspend fun <R> withConnection(isReadOnly: Boolean, block: suspend (Receiver) -> R): R

    fun tracker(): Tracker

    /** Room InvalidationTracker copy. */
    interface Tracker {
        val refresher: Refresher
        val tables: Array<String>
        val observers: Any?

        suspend fun sync()
    }

    /** Notifies the observers of changed tables. */
    fun interface Refresher {
        fun refresh(tables: Array<String>, observers: Any?)
    }
}
