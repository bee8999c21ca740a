/*
 * Wraps a scheduled Future. cancel passes false, so a tick that is already running finishes
 * instead of being interrupted.
 */
package unnamed;

import java.util.concurrent.Future;

/** A scheduled tick of the network probe; cancel stops it. The scheduler's jobs (CancelableJob) are ticks too. */
public class TickHandle {
    public final Future<?> future;

    public TickHandle(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
