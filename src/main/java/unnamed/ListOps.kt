/*
 * Each helper returns a new list or reports a change, and none of them alters its input lists
 * except appendAll's target.
 */
package unnamed

/** Kotlin collection helpers (CollectionsKt) the dispatchers call. */
object ListOps {
    @JvmStatic
    fun <T> plus(list: kotlin.collections.Collection<T>, element: T): List<T> {
        // Sized for one extra element, so the add never has to resize.
        val result = ArrayList<T>(list.size + 1)
        result.addAll(list)
        result.add(element)
        return result
    }

    @JvmStatic
    fun first(list: List<*>): Any? {
        if (list.isEmpty()) throw NoSuchElementException("List is empty.")
        return list[0]
    }

    @JvmStatic
    fun <T> drop(count: Int, list: List<T>): List<T> {
        // Negative counts fail; a count at or past the size, such as 5 on a 3-element list, gives
        // an empty list, and any other count gives a copy of the tail.
        require(count >= 0) { "Requested element count $count is less than zero." }
        return if (count >= list.size) emptyList() else ArrayList(list.subList(count, list.size))
    }

    @JvmStatic
    fun <T> appendAll(elements: Iterable<T>, target: MutableCollection<in T>): Boolean {
        var changed = false
        // changed becomes true if any add returns true, so adding only elements a set already
        // holds returns false.
        for (element in elements) if (target.add(element)) changed = true
        return changed
    }

    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = if (index >= 0 && index < list.size) list[index] else null
}
