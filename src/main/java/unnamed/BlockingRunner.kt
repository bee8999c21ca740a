/*
 * Invokes the task's block with its transaction on the current thread and returns whatever the
 * block returns.
 */
package unnamed

object BlockingRunner {
    /** Runs the transaction task on the calling thread (Room's runBlocking). */
    @JvmStatic
    fun run(task: TransactionTask): Any? = task.block.invoke(task.transaction)
}
