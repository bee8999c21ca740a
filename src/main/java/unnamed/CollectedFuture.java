/*
 * A future that runs runningTask once every future in its snapshot is done; that task settles this
 * future through complete or fail.
 */
package unnamed;

/** A future over a snapshot of input futures, completed by its running task. */
public class CollectedFuture extends com.google.common.util.concurrent.AbstractFuture {
    public final FrozenList futures;
    public final boolean allMustSucceed;
    public Object runningTask;

    public CollectedFuture(FrozenList futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
    }

    /** Runs the task once every input future is done. */
    public void start() {
        // runningTask must be a Runnable set before start(); if it is null, task.run() throws
        // NullPointerException.
        Runnable task = (Runnable) runningTask;
        // With no inputs, the task runs at once on the calling thread.
        if (futures.isEmpty()) {
            task.run();
            return;
        }
        // The counter starts at the input count; for example, with three inputs the task runs when
        // the third one finishes.
        java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(futures.size());
        for (Object f : futures) {
            ((com.google.common.util.concurrent.ListenableFuture) f).addListener(() -> {
                // Only the listener that brings the count to zero runs the task, so it runs
                // exactly once even when inputs finish on different threads.
                if (left.decrementAndGet() == 0) task.run();
            }, com.google.common.util.concurrent.MoreExecutors.directExecutor());
        }
    }

    public boolean complete(Object value) {
        // Returns false if the future was already set or cancelled.
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
