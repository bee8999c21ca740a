/*
 * A single-method contract; close ends the read this scope represents.
 */
package unnamed

/** DataStore ReadScope copy: a read that can be closed. */
interface ReadScope {
    fun close()
}
