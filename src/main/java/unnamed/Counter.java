package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plain mutable counter with no synchronisation.
 */
public final class Counter {
    public int count;
    /** The last retry count read by retryingCoroutine. */
    public int value;
    /** Set while an SSH socket race runs; the next race clears it first. */
    public final AtomicBoolean pending = new AtomicBoolean();

    /** The update search's steps still running (MainActivityProvider kind 13 sets it; EventChannel.progress). */
    public int getStep() {
        return count;
    }

    public void setStep(int step) {
        count = step;
    }
}
