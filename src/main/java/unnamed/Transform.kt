/*
 * Implementers supply apply; evaluate falls back to it unless overridden.
 */
package unnamed

interface Transform {
    fun apply(value: Any?): Any?

    /** The transform as a predicate (SuspendChain kind 0, takeWhile): its result for [value]. */
    fun evaluate(value: Any?): Any? = apply(value)
}
