/*
 * elapsedSince subtracts the same MonotonicClock.zeroNanos offset from nanoTime that a mark is
 * measured against.
 */
package unnamed

object TimeMarks {
    /** The nanoseconds passed since [mark] (nanoseconds after MonotonicClock.zeroNanos). */
    @JvmStatic
    fun elapsedSince(mark: Long): Long = System.nanoTime() - MonotonicClock.zeroNanos - mark
}
