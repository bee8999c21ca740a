/*
 * Holds a scheduled future and a count alongside a lock object supplied by the caller.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHolder {
    public int count;
    public final Object lock;
    public ScheduledFuture scheduledFuture;

    public ScheduledFutureHolder(Object obj) {
        this.lock = obj;
    }
}
