/*
 * A ListenableFuture whose state lives in a CompleterTag delegate, while its FutureCompleter is
 * held only weakly so this future does not keep it reachable. All queries and listener
 * registration go to the delegate; cancel also updates a completer that is still reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnerFuture implements ListenableFuture {

    public final CompleterTag delegate = new CompleterTag(this);
    public final WeakReference owner;

    public WeakOwnerFuture(FutureCompleter completer) {
        this.owner = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfStarting) {
        // The owner is read before cancelling, so a completer already collected is simply skipped.
        FutureCompleter completer = ((FutureCompleter) owner.get());
        boolean cancelled = delegate.cancel(mayInterruptIfStarting);
        // Only a successful cancel clears the completer's tag and future and completes its
        // cancellationFuture with null; a failed cancel leaves the completer untouched.
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.complete(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from whether the delegate's value is an Outcome.
        return delegate.value instanceof Outcome;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit)
            throws InterruptedException, TimeoutException {
        return delegate.get(timeout, timeUnit);
    }
}
