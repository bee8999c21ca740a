/*
 * A single-method callback that takes an optional completion value.
 */
package unnamed

/** Something waiting to be told it is complete (SwitchDispatcher kind 14 completes it with null). */
interface CompletionTarget {
    fun complete(value: Any?)
}
