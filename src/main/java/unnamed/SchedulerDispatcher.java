/*
 * Every dispatched task goes to DispatcherDefaults.POOLED's executor, which decides threads and
 * order.
 */
package unnamed;

/** The default dispatcher over the shared pool. */
public final class SchedulerDispatcher extends CoroutineDispatcherBase {
    @Override
    public void dispatch(Runnable task) {
        DispatcherDefaults.POOLED.executor.execute(task);
    }
}
