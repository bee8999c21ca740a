/*
 * Long arithmetic for Kotlin duration values: encoding a millisecond count, and addition that
 * clamps instead of overflowing.
 */
package unnamed;

/** Kotlin's Duration helpers: a millisecond value encoded as a raw duration, and a saturating sum. */
public final class DurationMath {
    private DurationMath() {
    }

    /** Raw duration of a whole number of milliseconds: the value shifted left with the low bit set. */
    public static long fromMillis(long millis) {
        // For example, 5 ms gives (5 << 1) + 1 = 11.
        return (millis << 1) + 1;
    }

    /** a + b, held at Long.MAX_VALUE/MIN_VALUE instead of overflowing. */
    public static long addSaturated(long a, long b) {
        long sum = a + b;
        // The sum has overflowed exactly when its sign differs from the signs of both inputs. For
        // example, MAX_VALUE + 1 wraps negative, so MAX_VALUE is returned.
        if (((a ^ sum) & (b ^ sum)) < 0) {
            return a > 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
        return sum;
    }
}
