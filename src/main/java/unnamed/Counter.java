package unnamed;

/**
 * Plain mutable counter with no synchronisation.
 */
public final class Counter {
    public int count;
}
