/*
 * attempt is a static bridge that forwards to attemptOnce, so callers can reach it without an
 * instance call. An attempt returns an AttemptResult or the suspension marker, and FailedAttempt
 * pairs an error with the counter's value.
 */
package unnamed

/** Makes connect attempts and counts the retries (ConnectRetryContinuation runs one attempt of it). */
abstract class ConnectionRetrier {
    /** The retry counter; its next value is reported with a failed attempt. */
    abstract fun retryCounter(): RetryCounter

    /** One attempt: its AttemptResult, or COROUTINE_SUSPENDED when it resumes [continuation] later. */
    abstract fun attemptOnce(force: Boolean, continuation: Continuation): Any?

    companion object {
        @JvmStatic
        fun attempt(owner: ConnectionRetrier, force: Boolean, continuation: Continuation): Any? =
            owner.attemptOnce(force, continuation)
    }
}

/** Counts retries: next gives the next count (a Number), or COROUTINE_SUSPENDED. */
fun interface RetryCounter {
    /**
     * Callers must check for COROUTINE_SUSPENDED before treating the result as a Number.
     */
    fun next(continuation: Continuation): Any?
}

/** What a connect attempt gave. */
open class AttemptResult

/** A failed attempt: its error and the retry counter's value then. */
class FailedAttempt(@JvmField val error: Throwable?, @JvmField val retryCount: Int) : AttemptResult()

/** kotlin.Pair under the app's name for it. */
typealias ResultPair<A, B> = Pair<A, B>
