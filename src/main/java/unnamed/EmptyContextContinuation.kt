/*
 * Passes every result on to the wrapped continuation and reports that continuation's context as
 * its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class EmptyContextContinuation(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        completion.resumeWith(result)
    }
}
