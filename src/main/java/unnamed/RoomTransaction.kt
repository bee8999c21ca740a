/*
 * Contract for a database's transaction side: a coroutine scope, an atomic slot for the active
 * transaction, state checks, and suspending connection use.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** The transaction side of a Room database copy. */
interface RoomTransaction {
    val coroutineScope: CoroutineScope
    val activeTransaction: AtomicReference<Any?>

    fun ensureReady()
    fun isTransactionActive(): Boolean
    fun inTransaction(): Boolean
    fun isOpen(): Boolean
    suspend fun useConnection(readOnly: Boolean, body: ReadBody): Any?
}
