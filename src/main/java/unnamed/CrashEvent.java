/*
 * Immutable record of one non-fatal event: the throwable, the thread it happened on and its
 * timestamp, all fixed at construction.
 */
package unnamed;

/** A non-fatal event Crashlytics records: the throwable, the thread and the time. */
public final class CrashEvent {
    public final Throwable throwable;
    public final Thread thread;
    public final long timestamp;

    public CrashEvent(Throwable throwable, Thread thread, long timestamp) {
        this.throwable = throwable;
        this.thread = thread;
        this.timestamp = timestamp;
    }
}
