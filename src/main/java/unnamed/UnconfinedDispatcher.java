/*
 * Dispatcher singleton that sends each task to the shared pooled dispatcher and always reports
 * that a dispatch is needed.
 */
package unnamed;

public final class UnconfinedDispatcher extends TaskDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
    public static final PooledDispatcher dispatcher = DispatcherDefaults.POOLED;

    @Override
    public final void dispatch(JobContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(JobContext context) {
        // Calling getClass() only null-checks the pooled dispatcher; the method's result is the
        // constant true.
        dispatcher.getClass();
        return !false;
    }
}
