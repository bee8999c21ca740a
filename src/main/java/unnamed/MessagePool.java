/*
 * One process-wide, unbounded, thread-safe queue shared through a static field.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class MessagePool {
    public static final ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue();
}
