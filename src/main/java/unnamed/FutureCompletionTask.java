/*
 * Runnable that reads a future's result and resumes a waiting continuation with it; it is meant to
 * run once the future is done.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFuture;

/** Kind 1: resumes the waiting continuation with the future's value once it is done. */
public final class FutureCompletionTask implements Runnable {
    public final ListenableFuture future;
    public final AwaitingContinuation continuation;
    public final int kind;

    public FutureCompletionTask(ListenableFuture future, AwaitingContinuation continuation, int kind) {
        this.future = future;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // getUninterruptibly blocks until the future is done and ignores interrupts, so
            // running this early would hold the thread.
            continuation.resume(FutureResults.getUninterruptibly(future));
        } catch (ExecutionException e) {
            // A failed future resumes with its cause, not the ExecutionException wrapper; a
            // CancellationException is not caught here.
            continuation.resume(e.getCause());
        }
    }
}
