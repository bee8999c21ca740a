/*
 * Loops taking the next timed-out entry under the shared watchdog lock, then tells that entry
 * after unlocking.
 */
package unnamed;

/** okio's Watchdog thread copy: takes timed-out entries off the heap and tells them. */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            WatchdogTimeout timedOut;
            WatchdogTimeout.lock.lock();
            try {
                timedOut = FirebaseUtils.awaitNextTimedOut();
                // continue still passes through finally, so the lock is released before the next
                // wait.
                if (timedOut == null) continue;
                if (timedOut == WatchdogTimeout.watchdogHead) {
                    WatchdogTimeout.watchdogHead = null;
                    // Getting the head marker back ends the thread and leaves watchdogHead null.
                    return;
                }
            } catch (InterruptedException e) {
                return;
            } finally {
                WatchdogTimeout.lock.unlock();
            }
            timedOut.timedOut();
        }
    }
}
