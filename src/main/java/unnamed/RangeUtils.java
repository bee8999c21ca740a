/*
 * Clamps a long into the closed range from minimum to maximum.
 */
package unnamed;

/** Kotlin's coerceIn for longs. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        // Example: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0; equal bounds are allowed and
        // return that bound.
        return value < minimum ? minimum : Math.min(value, maximum);
    }
}
