/*
 * Forwards run() straight to the wrapped task, on whatever thread calls it.
 */
package unnamed;

/** A task wrapped for running on an executor. */
public class WrappedTask implements Runnable {
    public final Runnable task;

    public WrappedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
