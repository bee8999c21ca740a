/*
 * A one-shot result slot. The first trySetResult or trySetError wins, later calls return false,
 * and the latch records that the slot has been set.
 */
package unnamed

import java.util.concurrent.CountDownLatch

/** A result that is set once (a Play TaskCompletionSource): the first trySet wins. */
class CompletionSource {
    private val done = CountDownLatch(1)
    @Volatile var result: Any? = null
        private set
    @Volatile var error: Exception? = null
        private set

    @Synchronized
    fun trySetResult(value: Any?): Boolean {
        // Both setters synchronize on this instance, so two setters cannot both pass this check.
        if (done.count == 0L) return false
        result = value
        done.countDown()
        return true
    }

    @Synchronized
    fun trySetError(e: Exception): Boolean {
        if (done.count == 0L) return false
        error = e
        done.countDown()
        return true
    }
}
