/*
 * Routes a coroutine resumption into a state machine: resumeWith turns the Result into a raw value
 * or failure form and runs resume, and so invokeSuspend. When the machine finishes instead of
 * suspending, the outcome is passed on to the completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the copied state-machine continuations (kotlin's ContinuationImpl): holds the completion and the
 * cached intercepted continuation; resume re-enters invokeSuspend. Written in Kotlin so that Kotlin subclasses
 * (ConnectRetryContinuation) inherit resumeWith; Java callers pass the result's raw form, as before.
 */
abstract class BaseContinuation(@JvmField val completion: Any?) : Resumable, SuspendCallback {
    @JvmField
    var intercepted: Continuation? = null

    /**
     * Subclasses must override this; the base throws.
     */
    open fun invokeSuspend(result: Any?): Any? {
        throw UnsupportedOperationException()
    }

    open fun resume(result: Any?): Any? = invokeSuspend(result)

    open fun releaseIntercepted() {
        // Replaces the cached intercepted continuation with this object itself.
        this.intercepted = this
    }

    override val context: CoroutineContext
        get() = (completion as? kotlin.coroutines.Continuation<*>)?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        val outcome = resume(if (error != null) ResultUtils.failureOf(error) else result.getOrNull())
        // A suspended outcome forwards nothing; a completion that is not a Kotlin continuation is
        // never resumed here.
        if (outcome !== SuspendMarker.COROUTINE_SUSPENDED && completion is kotlin.coroutines.Continuation<*>) {
            @Suppress("UNCHECKED_CAST")
            val next = completion as kotlin.coroutines.Continuation<Any?>
            // A failure form becomes Result.failure; any other value becomes Result.success.
            val failure = ResultUtils.failureException(outcome)
            next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
        }
    }
}
