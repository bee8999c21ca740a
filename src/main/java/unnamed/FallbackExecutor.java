/*
 * Dispatches coroutine work onto one shared background thread when no main dispatcher is set;
 * tasks run one at a time, in the order they were submitted.
 */
package unnamed;

/** The dispatcher used when no main dispatcher is set: a single daemon thread. */
public final class FallbackExecutor extends CoroutineDispatcherBase {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();

    /**
     * Daemon threads do not keep the JVM running, so pending work here never blocks process exit.
     */
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "fallback-executor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(Runnable task) {
        executor.execute(task);
    }
}
