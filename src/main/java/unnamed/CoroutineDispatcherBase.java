/*
 * Subclasses decide where and when dispatch runs each task.
 */
package unnamed;

/** Base of the coroutine dispatchers: runs tasks somewhere. */
public abstract class CoroutineDispatcherBase {
    public abstract void dispatch(Runnable task);
}
