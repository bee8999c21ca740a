/*
 * Answers a Collection's size without iterating, and the supplied default for any other iterable.
 */
package unnamed

object IterableSizes {
    /** The size of a collection, or [default] for any other iterable. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is kotlin.collections.Collection<*>) iterable.size else default
}
