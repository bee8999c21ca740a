/*
 * Shared dispatcher backed by an unbounded cached thread pool, where idle threads are reclaimed
 * after a minute.
 */
package unnamed;

/** The shared dispatchers. */
public final class DispatcherDefaults {
    private DispatcherDefaults() {}

    public static final PooledDispatcher POOLED = new PooledDispatcher(java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "pooled-dispatcher");
        // Daemon threads don't keep the JVM alive at exit, so pending work may be dropped then.
        thread.setDaemon(true);
        return thread;
    }));
}
