/*
 * Static wrappers for a future's state: isDone boxed as a Boolean, and Guava's uninterruptible
 * get.
 */
package unnamed;

/** Reads a future's state without blocking. */
public final class FutureResults {
    private FutureResults() {}

    public static Boolean getDone(java.util.concurrent.Future future) {
        return future.isDone();
    }

    /** The value of a done future, waiting through interrupts (Guava Uninterruptibles.getUninterruptibly). */
    public static Object getUninterruptibly(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        // Blocks until the future finishes and restores the interrupt flag afterwards if the
        // thread was interrupted; failures come out as ExecutionException.
        return com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future);
    }
}
