/*
 * Continuation that reports a chosen coroutine context but forwards every result, value or
 * failure, unchanged to the completion it wraps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextContinuation(@JvmField val completion: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        completion.resumeWith(result)
    }
}
