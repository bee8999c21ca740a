/*
 * A one-shot result cell guarded by its own monitor: the first succeed or fail wins and later
 * calls are ignored. A stored failure comes back from getResult, and so from run(), wrapped in
 * IllegalStateException.
 */
package unnamed;

/** The result of background work: completes once with a value or fails with an exception; run() gives it. */
public class TaskResult implements Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        // Before completion this returns null, the same as a success with null, so use isComplete
        // to tell the two apart.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public Object run() {
        return getResult();
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized void succeed(Object value) {
        // The completion check comes first, so a late succeed cannot overwrite an earlier failure
        // and a late fail cannot replace a value.
        if (!complete) {
            complete = true;
            result = value;
        }
    }

    public synchronized void fail(Exception error) {
        if (!complete) {
            complete = true;
            exception = error;
        }
    }
}
