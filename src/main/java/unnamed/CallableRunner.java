/*
 * runTask turns the callable's value into completion, and onFailure turns anything it throws into
 * failure of the same future.
 */
package unnamed;

/** Runs a callable for a CallableTask and settles the task with its result or error. */
public final class CallableRunner extends InterruptibleTask {
    public final CallableTask future;
    public final java.util.concurrent.Callable callable;

    public CallableRunner(CallableTask future, java.util.concurrent.Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void runTask() throws Exception {
        // When the future is already done by any path, the callable is never run.
        if (!future.isDone()) {
            future.complete(callable.call());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        future.fail(error);
    }

    @Override
    public String toString() {
        // Describes the task by its callable, so logs show what work is queued.
        return String.valueOf(callable);
    }
}
