/*
 * Exposes the Kotlin empty coroutine context as a static field for Java code.
 */
package unnamed;

/** kotlin.coroutines.EmptyCoroutineContext. */
public final class EmptyContext {
    private EmptyContext() {
    }

    public static final kotlin.coroutines.CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
