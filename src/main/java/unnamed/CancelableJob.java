package unnamed;

import java.util.concurrent.Future;

/** A scheduled job that can be cancelled before it runs. */
public final class CancelableJob {
    private final Future<?> future;

    public CancelableJob(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
