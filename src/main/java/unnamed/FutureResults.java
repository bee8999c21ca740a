package unnamed;

/** Reads a future's state without blocking. */
public final class FutureResults {
    private FutureResults() {}

    public static Boolean getDone(java.util.concurrent.Future future) {
        return future.isDone();
    }
}
