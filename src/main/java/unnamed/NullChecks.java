/*
 * Throws NullPointerException with the given message when the value is null, and otherwise returns
 * the same value, so a call can wrap an expression inline.
 */
package unnamed;

/** Glide Preconditions.checkNotNull copy. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
