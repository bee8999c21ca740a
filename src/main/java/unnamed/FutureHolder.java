/*
 * Holds a scheduled future, which is set under a lock shared with its owner.
 */
package unnamed;

import java.util.concurrent.Future;

/** gRPC RetriableStream.FutureCanceller: the scheduled retry, set under the call's lock. */
public final class FutureHolder {
    public final Object lock;
    public Future future;

    public FutureHolder(Object lock) {
        this.lock = lock;
    }

    public void setFuture(Future future) {
        // The write happens under the shared lock, so readers that take the same lock see the
        // latest future.
        synchronized (lock) {
            this.future = future;
        }
    }
}
