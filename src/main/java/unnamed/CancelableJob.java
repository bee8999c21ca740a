/*
 * A TickHandle built straight from a Future, adding no behaviour of its own.
 */
package unnamed;

import java.util.concurrent.Future;

/** A scheduled job that can be cancelled before it runs (a TickHandle: the probe keeps it as its tick). */
public final class CancelableJob extends TickHandle {
    public CancelableJob(Future<?> future) {
        super(future);
    }
}
