/*
 * Dispatches by handing the runnable straight to the Executor and ignoring the JobContext, so
 * threading and ordering are whatever that Executor gives.
 */
package unnamed;

/** Runs dispatched runnables on a shared thread pool. */
public final class PooledDispatcher extends TaskDispatcher {
    public final java.util.concurrent.Executor executor;

    public PooledDispatcher(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(JobContext context, Runnable runnable) {
        executor.execute(runnable);
    }
}
