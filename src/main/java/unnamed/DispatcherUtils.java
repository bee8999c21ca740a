/*
 * Wraps a plain Executor as a kotlinx.coroutines dispatcher and returns it as Object, so Java
 * callers need no coroutine types.
 */
package unnamed;

import java.util.concurrent.Executor;

/** kotlinx.coroutines' Executor.asCoroutineDispatcher under FirebaseUtils' name. */
public final class DispatcherUtils {
    private DispatcherUtils() {
    }

    public static Object fromExecutor(Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }
}
