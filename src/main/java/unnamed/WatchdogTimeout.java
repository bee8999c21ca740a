/*
 * Holds what every timeout shares with the watchdog thread (one lock, its condition, the heap of
 * pending entries, the idle limit and the head marker), and each entry's deadline, queue state and
 * heap position.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * okio's AsyncTimeout (TimeoutGuard) with its watchdog's shared state: the heap of pending timeouts, the lock's
 * condition, the idle time after which the watchdog stops, and its head marker.
 */
public class WatchdogTimeout extends TimeoutGuard {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    /**
     * Derived from the milliseconds: 60 s is 60,000 ms, which is 60,000,000,000 ns.
     */
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static final TimeoutHeap timeoutQueue = new TimeoutHeap();
    public static WatchdogTimeout watchdogHead;
    public long timeoutAt;
    /** 0 idle, 1 in the queue, 2 timed out. */
    public int state;
    public int heapIndex = -1;

    public long deadlineNanoTime() {
        return deadlineNanoTime;
    }
}
