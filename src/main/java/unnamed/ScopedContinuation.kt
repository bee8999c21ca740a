/*
 * Forwards every result, success or failure, unchanged to completion. Callers see the context
 * given here instead of completion's own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation resumed in the given context (kotlinx ScopeCoroutine). */
class ScopedContinuation(@JvmField val completion: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        completion.resumeWith(result)
    }
}
