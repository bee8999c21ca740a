/*
 * intercepted returns its argument unchanged, so callers receive the same object they passed and
 * no dispatcher wrapping is added.
 */
package unnamed;

/** kotlin.coroutines.intrinsics.intercepted: the continuation as its dispatcher wraps it (here unwrapped). */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static Object intercepted(Object continuation) {
        return continuation;
    }
}
