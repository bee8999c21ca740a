/*
 * Holds one unique object whose only meaning is its identity, because it equals nothing but
 * itself.
 */
package unnamed

/** Stands for null inside a state's compare-and-set (kotlinx's NULL symbol). */
object NullPlaceholder {
    @JvmField
    val MARKER = Any()
}
