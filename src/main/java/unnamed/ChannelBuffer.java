/*
 * An unbounded queue with a closed flag: sends add elements until the channel closes, and receives
 * poll without waiting.
 */
package unnamed;

/** A buffered channel: a queue of elements that is closed with an optional cause. */
public class ChannelBuffer {
    public final java.util.concurrent.LinkedBlockingQueue queue = new java.util.concurrent.LinkedBlockingQueue();
    public volatile Throwable closeCause;
    public volatile boolean closed;

    public Object send(Resumable callback, Object element) {
        // Never suspends and returns trySend's Boolean result.
        return trySend(element);
    }

    public Object trySend(Object element) {
        if (closed) {
            return Boolean.FALSE;
        }
        // LinkedBlockingQueue rejects null, so sending null throws NullPointerException.
        queue.add(element);
        return Boolean.TRUE;
    }

    public Object tryReceive() {
        // Since null can never be queued, a null result always means the queue is empty.
        return queue.poll();
    }

    /** Closes the channel; false when it was already closed. */
    public boolean closeOrCancel(Throwable cause, boolean cancel) {
        if (closed) {
            return false;
        }
        closeCause = cause;
        closed = true;
        if (cancel) {
            // Cancel drops the queued elements; a plain close leaves them for receivers to drain.
            queue.clear();
        }
        return true;
    }

    public boolean close(Throwable cause) {
        return closeOrCancel(cause, false);
    }

    public static Object receive(ChannelBuffer channel, SuspendPoint point) {
        return channel.tryReceive();
    }
}
