/*
 * Adds context() as a default alias of getContext(), so implementers only provide Kotlin's own
 * continuation members.
 */
package unnamed;

/** A coroutine continuation as the copied coroutine internals see it; context() reads its context. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    default kotlin.coroutines.CoroutineContext context() {
        return getContext();
    }
}
