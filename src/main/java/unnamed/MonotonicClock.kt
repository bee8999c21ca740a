/*
 * Captures System.nanoTime once, when the object is first used.
 */
package unnamed

/** The zero point of the monotonic time marks (kotlin.time.MonotonicTimeSource). */
object MonotonicClock {
    @JvmField val zeroNanos: Long = System.nanoTime()
}
