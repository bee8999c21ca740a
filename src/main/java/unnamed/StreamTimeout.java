/*
 * Holds an optional deadline in System.nanoTime units and checks it, together with thread
 * interruption, on demand.
 */
package unnamed;

import java.io.InterruptedIOException;

/** okio's Timeout: a deadline a blocking read checks before it starts. */
public class StreamTimeout {
    public boolean hasDeadline;
    public long deadlineNanoTime;

    /** Throws when the thread is interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        // isInterrupted leaves the interrupt flag set for later code.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Compared by subtraction, not by deadline against now, so the test stays correct when
        // nanoTime values wrap; with hasDeadline false the deadline is ignored.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
