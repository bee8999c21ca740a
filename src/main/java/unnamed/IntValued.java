/*
 * Implementers expose one int through getValue, so callers can map constants to numbers.
 */
package unnamed;

/** An enum constant with a stable integer value. */
public interface IntValued {
    int getValue();
}
