/*
 * Pairs a back-off value with the shared back-off object; callers set and read both fields
 * directly.
 */
package unnamed;

/** A back-off value as read by its doubling task, with the shared back-off it belongs to. */
public class BackoffState {
    public long value;
    public Object backoff;
}
