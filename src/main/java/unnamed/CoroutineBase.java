/*
 * Abstract job base whose cancellation is one volatile field: the first cause recorded is kept,
 * and isCancelled tests that field for null. cancel routes through cancelCoroutine, and
 * onCancellation, handleFailure and onSuccess are empty hooks for subclasses to override.
 */
package unnamed;

/** A coroutine job: a context, a cancelled flag and completion callbacks. */
public abstract class CoroutineBase {
    public final JobContext context;
    public final boolean active;
    private volatile java.util.concurrent.CancellationException cancellation;

    public CoroutineBase(JobContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    public boolean isCancelled() {
        return cancellation != null;
    }

    public String cancellationMessage() {
        // Built from the runtime class's simple name, so a subclass MyJob gives "MyJob was
        // cancelled"; an anonymous class has an empty simple name and gives " was cancelled".
        return getClass().getSimpleName() + " was cancelled";
    }

    public void cancelCoroutine(java.util.concurrent.CancellationException cause) {
        // A second cancel keeps the first cause: cancel(a) then cancel(b) leaves a. A null cause
        // leaves the field null, so the job still reads as not cancelled.
        if (cancellation == null) {
            cancellation = cause;
        }
    }

    public void cancel(java.util.concurrent.CancellationException cause) {
        cancelCoroutine(cause);
    }

    public void onCancellation(java.util.concurrent.CancellationException cause) {
    }

    public void handleFailure(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object value) {
    }
}
