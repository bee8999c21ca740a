/*
 * A future that callers finish with complete and wait on with get, which rethrows the failure's
 * cause directly instead of wrapping it. Once the future is cancelled, value records the outcome.
 */
package unnamed;

/** A resolvable future (concurrent-futures' AbstractResolvableFuture); value holds an Outcome once cancelled. */
public class FlowReason extends com.google.common.util.concurrent.AbstractFuture {
    public volatile Object value;

    public boolean complete(Object result) {
        return set(result);
    }

    /** Waits for the result; a failure is rethrown as it is, unwrapped from ExecutionException. */
    @Override
    public Object get() throws InterruptedException {
        try {
            return super.get();
        } catch (java.util.concurrent.ExecutionException e) {
            // sneaky always throws, so the throw keyword only satisfies the compiler; the cause,
            // checked or not, reaches the caller as it is. A cancelled future's
            // CancellationException is not an ExecutionException, so it passes through untouched.
            throw sneaky(e.getCause());
        }
    }

    @Override
    public Object get(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException, java.util.concurrent.TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (java.util.concurrent.ExecutionException e) {
            throw sneaky(e.getCause());
        }
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            // afterDone runs once the future is done; only a cancellation stores an Outcome,
            // carrying whether the future was interrupted.
            value = new Outcome(null, wasInterrupted());
        }
    }
}
