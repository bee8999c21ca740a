/*
 * Wraps one unbounded, thread-safe queue of TaskQueue items; the field is final, so the queue is
 * never replaced.
 */
package unnamed;

/** The head of the shared worker queue. */
public final class QueueHead {
    public final java.util.concurrent.LinkedBlockingQueue<TaskQueue> queue = new java.util.concurrent.LinkedBlockingQueue<>();
}
