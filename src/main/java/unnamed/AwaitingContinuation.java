/*
 * Holds a continuation's mode and delegate, a cancellation handler and a result slot that keeps
 * the suspend marker until resume fills it.
 */
package unnamed;

/** A cancellable continuation waiting for a callback (kotlinx CancellableContinuationImpl). */
public final class AwaitingContinuation {
    public final int mode;
    public final Object delegate;
    private CallbackAction cancellation;
    /**
     * Until resume runs, getResult reports COROUTINE_SUSPENDED, so a reader can tell a pending
     * call from a finished one.
     */
    private Object result = SuspendMarker.COROUTINE_SUSPENDED;

    public AwaitingContinuation(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * A later call replaces the earlier handler.
     */
    public void onCancellation(CallbackAction handler) {
        this.cancellation = handler;
    }

    /**
     * Each call overwrites the slot, so the latest value wins; it locks like getResult, so a
     * reader sees a whole write.
     */
    public synchronized void resume(Object value) {
        result = value;
    }

    public synchronized Object getResult() {
        return result;
    }
}
