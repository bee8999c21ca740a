/*
 * Checks two retry helpers against a hand-built FlakySource and RetryCountPolicy. FlakySource
 * either throws the failure it was given from loadState or returns a new LoadState, and it hands
 * out one shared two-value attempts iterator. The first test compares the StatePair a retrying and
 * a non-retrying SuspendRetryAction produce. The second test gives retryingCoroutine a count task
 * that is already complete and an event sink that records into a list.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The retry helpers: a failed load is reported with the next attempt count; a retried value updates the counter. */
class RetryHelpersTest {
    private class FlakySource(val failure: Throwable?) : RetryingSource() {
        /**
         * One iterator for the object's whole life: every attempts() call returns this same
         * iterator, so its values are used up across calls rather than restarting.
         */
        val counter = listOf<Any?>(4, 5).iterator()

        override suspend fun loadState(retry: Boolean): Any? {
            // With a non-null failure every load throws it; with null the load returns a new
            // LoadState.
            failure?.let { throw it }
            return LoadState()
        }

        override fun attempts(): Iterator<Any?> = counter

        override suspend fun loadLatest(): Any? = "latest"
    }

    @Test
    fun failedLoadCarriesTheNextAttemptOnlyWhenRetrying() = runBlocking {
        val error = IOException("refused")
        val source = FlakySource(error)

        // Order matters: the retrying call runs first and expects LoadError(error, 4), the
        // iterator's first value; the non-retrying call expects 2, matching the second constructor
        // argument, not a counter value.
        val retried = SuspendRetryAction(source, 2, 0).invoke(true) as StatePair
        val first = SuspendRetryAction(source, 2, 0).invoke(false) as StatePair

        assertEquals(StatePair(LoadError(error, 4), true), retried)
        assertEquals(StatePair(LoadError(error, 2), false), first)
    }

    @Test
    fun retriedValueUpdatesTheCounterBeforeEmittingAndReportsTheCount() = runBlocking {
        val counter = Counter()
        val posted = mutableListOf<Any?>()
        val seenAtEmit = mutableListOf<Int>()
        val policy = object : RetryCountPolicy {
            // The deferred is already complete with 3, so awaiting it returns at once without
            // suspending.
            override fun countTask(): Deferred<Any?> = CompletableDeferred<Any?>(3)
            override val events = EventSink { posted.add(it) }
        }

        // The callback records counter.value at the moment it runs, so the assertion below shows
        // the counter was already 3 before the callback ran.
        retryingCoroutine(counter, policy, "payload", true, Retryable { seenAtEmit.add(counter.value) })

        assertEquals(listOf(3), seenAtEmit)
        // The posted event carries the value, its hashCode and the count 3 taken from the
        // completed task.
        assertEquals(listOf<Any?>(RetryEvent("payload", "payload".hashCode(), 3)), posted)
    }
}
