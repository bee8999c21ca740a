/*
 * A Runnable that, when run, hands work to its executor. There the body runs if it is a Runnable,
 * and then the future completes with null.
 */
package unnamed;

/** The task a CollectedFuture runs when its inputs are done: it completes the future. */
public class CollectTask implements Runnable {
    public final CollectedFuture future;
    public final Object body;
    public final java.util.concurrent.Executor executor;

    public CollectTask(CollectedFuture future, Completer completer) {
        // The default executor is direct, so the body runs on whichever thread calls run().
        this(future, completer, com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }

    public CollectTask(CollectedFuture future, Object body, java.util.concurrent.Executor executor) {
        this.future = future;
        this.body = body;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            try {
                // A body that is not a Runnable is skipped, and the future still completes with
                // null.
                if (body instanceof Runnable) ((Runnable) body).run();
                future.complete(null);
            } catch (RuntimeException e) {
                // Only RuntimeExceptions fail the future; an Error escapes the executor instead.
                future.fail(e);
            }
        });
    }
}
