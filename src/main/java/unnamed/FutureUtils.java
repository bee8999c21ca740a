/*
 * Static helper that returns Guava's already-completed future holding the given value.
 */
package unnamed;

/** Future helpers (Guava Futures). */
public final class FutureUtils {
    private FutureUtils() {}

    public static com.google.common.util.concurrent.ListenableFuture immediate(Object value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }
}
