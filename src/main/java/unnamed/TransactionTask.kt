/*
 * Immutable bundle of one transaction run's inputs, including its readOnly and inTransaction
 * flags.
 */
package unnamed

class TransactionTask(
    @JvmField val completion: Any?,
    @JvmField val block: ActionConsumer,
    @JvmField val transaction: RoomTransaction,
    @JvmField val readOnly: Boolean,
    @JvmField val inTransaction: Boolean
)
