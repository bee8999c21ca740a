/*
 * One hashCode step. For example, combine(3, 10, 31) gives (10+3)*31 = 403, and overflow wraps.
 */
package unnamed;

/** One step of a data class's hashCode: (accumulated + field) * multiplier. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int field, int accumulated, int multiplier) {
        return (accumulated + field) * multiplier;
    }
}
