/*
 * Sorts ascending by filter.priority, so lower values come first.
 */
package unnamed

/** Orders providers by the filter's priority. */
class PriorityComparator(@JvmField val filter: Filter) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = filter.priority(a) - filter.priority(b)
}
