/*
 * update returns its value unchanged and restore does nothing, so saving and restoring a context
 * has no effect on the thread.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Thread-local context elements of a coroutine (kotlinx ThreadContextKt): nothing is installed here. */
object ThreadContextHolder {
    @JvmStatic
    fun update(context: CoroutineContext, value: Any?): Any? = value

    @JvmStatic
    fun restore(context: CoroutineContext, state: Any?) {
    }
}
