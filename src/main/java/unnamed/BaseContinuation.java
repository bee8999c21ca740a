package unnamed;

/**
 * Base of the copied state-machine continuations (kotlin's ContinuationImpl): holds the completion and the
 * cached intercepted continuation; resume re-enters invokeSuspend.
 */
public abstract class BaseContinuation implements Resumable, SuspendCallback {
    public final Object completion;
    public Continuation intercepted;

    public BaseContinuation(Object completion) {
        this.completion = completion;
    }

    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException();
    }

    public Object resume(Object result) {
        return invokeSuspend(result);
    }

    public void releaseIntercepted() {
        this.intercepted = this;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return completion instanceof kotlin.coroutines.Continuation
                ? ((kotlin.coroutines.Continuation) completion).getContext()
                : kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = resume(result);
        if (outcome != SuspendMarker.COROUTINE_SUSPENDED && completion instanceof kotlin.coroutines.Continuation) {
            ((kotlin.coroutines.Continuation) completion).resumeWith(outcome);
        }
    }
}
