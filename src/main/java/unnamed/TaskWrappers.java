/*
 * Each call puts its runnable in a new WrappedTask, so there is one wrapper per call.
 */
package unnamed;

/** Wraps tasks before they are handed to an executor. */
public final class TaskWrappers {
    private TaskWrappers() {}

    public static WrappedTask wrap(Runnable task) {
        return new WrappedTask(task);
    }
}
