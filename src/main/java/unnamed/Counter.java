package unnamed;

/**
 * Plain mutable counter with no synchronisation.
 */
public final class Counter {
    public int count;
    /** The last retry count read by retryingCoroutine. */
    public int value;
}
