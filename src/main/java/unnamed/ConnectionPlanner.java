/*
 * Subclasses supply plan and hasNext. The call is a public field set by the caller, and the deque
 * of deferred plans is final but not synchronized.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/** OkHttp's RoutePlanner copy: its call, the next route plan, and the plans put back to try first. */
public abstract class ConnectionPlanner {
    public Call call;
    /**
     * ArrayDeque rejects null elements, so a null plan cannot be deferred.
     */
    public final ArrayDeque<ConnectPlan> deferredPlans = new ArrayDeque<>();

    public abstract ConnectPlan plan() throws IOException;

    public abstract boolean hasNext(PooledConnection failedConnection);

    /** OkHttp's RealCall copy: whether the call was canceled. */
    public static class Call {
        /**
         * Volatile so that a cancel from another thread is seen by the thread that is connecting.
         */
        public volatile boolean canceled;
    }
}
