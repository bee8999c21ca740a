/*
 * enter records the start time and whether a timeout or deadline applies. timedOut then reports,
 * once per enter, whether either limit has passed. hasDeadline and deadlineNanoTime come from
 * StreamTimeout.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/** okio's AsyncTimeout as its wrapped sources use it: enter before a call, timedOut (exit) after it. */
public class TimeoutGuard extends StreamTimeout {
    public long timeoutNanos;
    private long enteredAt;
    private boolean inQueue;

    public void enter() {
        // With no timeout and no deadline, nothing is tracked and timedOut gives false.
        inQueue = timeoutNanos != 0 || hasDeadline;
        enteredAt = System.nanoTime();
    }

    /** Leaves the guarded call; true when its time ran out. */
    public boolean timedOut() {
        if (!inQueue) {
            return false;
        }
        // Cleared so that a second timedOut without a new enter gives false.
        inQueue = false;
        long now = System.nanoTime();
        // Both checks use differences of nanoTime values, e.g. a timeout of 100 entered at 0 and
        // checked at 150 gives true.
        return (timeoutNanos != 0 && now - enteredAt >= timeoutNanos) || (hasDeadline && deadlineNanoTime - now <= 0);
    }

    public IOException newTimeoutException(IOException cause) {
        // A null cause is left out, so the exception carries only the "timeout" message.
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
