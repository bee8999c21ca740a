/*
 * A suspending runner that takes SQL text and an IndexedAction and returns any result.
 */
package unnamed

interface Transactor {
    suspend fun execute(sql: String, action: IndexedAction): Any?
}
