/*
 * Parses text as a BigDecimal. Malformed text throws NumberFormatException from the BigDecimal
 * constructor.
 */
package unnamed;

import java.math.BigDecimal;

/** Gson NumberLimits copy. */
public final class Numbers {
    private Numbers() {
    }

    public static BigDecimal parseDecimal(String s) {
        return new BigDecimal(s);
    }
}
