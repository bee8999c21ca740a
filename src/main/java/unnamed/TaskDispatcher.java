/*
 * An abstract scheduler in which subclasses decide where a runnable runs. By default, every
 * dispatch is reported as needed.
 */
package unnamed;

/** Dispatches runnables of a job context (kotlinx CoroutineDispatcher's role). */
public abstract class TaskDispatcher {
    public abstract void dispatch(JobContext context, Runnable runnable);

    public boolean isDispatchNeeded(JobContext context) {
        return true;
    }
}
