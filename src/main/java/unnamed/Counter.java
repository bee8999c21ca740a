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
}
