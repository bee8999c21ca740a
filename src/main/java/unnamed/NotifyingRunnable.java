package unnamed;

/**
 * A {@link Runnable} that reports the outcome of a task to the result of a {@link CallbackHolder}.
 * Mode 0 reports a failure and rethrows it, mode 1 reports a failure and swallows it,
 * any other mode reports either the failure or a successful completion.
 */
public final class NotifyingRunnable implements Runnable {
    public final CallbackHolder holder;
    public final Runnable task;
    public final int mode;

    public NotifyingRunnable(Runnable task, CallbackHolder holder, int mode) {
        this.mode = mode;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0: {
                try {
                    task.run();
                } catch (Exception e) {
                    ((TaskHandle) holder.delegate).setException(e);
                    // Rethrowing is legal because run declares no checked exceptions, so only
                    // unchecked exceptions reach here; Errors bypass every branch unreported.
                    throw e;
                }
                break;
            } case 1: {
                try {
                    task.run();
                } catch (Exception e) {
                    ((TaskHandle) holder.delegate).setException(e);
                }
                break;
            } default: {
                // Cast once up front; a result that is not a TaskHandle fails with
                // ClassCastException before the task runs.
                TaskHandle result = (TaskHandle) holder.delegate;
                try {
                    task.run();
                    // Runs only after the task returns normally, so a failing task never reports
                    // success.
                    result.setResult(null);
                } catch (Exception e) {
                    result.setException(e);
                }
                break;
            }
        }

    }
}
