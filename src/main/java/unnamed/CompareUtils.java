/*
 * Compares two longs and gives a negative, zero or positive result, with no subtraction that could
 * overflow.
 */
package unnamed;

/** Kotlin's compareValues for longs. */
public final class CompareUtils {
    private CompareUtils() {
    }

    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }
}
