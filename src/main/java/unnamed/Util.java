/*
 * Stateless helpers. combine and combineInt each return a value that the next step takes as acc,
 * so a hash is built one field at a time.
 */
package unnamed;

import java.util.Objects;

/** Glide Util copy. */
public final class Util {
    private Util() {
    }

    /** The message with the value after it ("byteCount < 0: " + -1). */
    public static String format(long value, String message) {
        // No separator is inserted; the message must carry its own trailing text.
        return message + value;
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** One step of a data class hash: (acc + hash of value) * multiplier (0 for null). */
    public static int combine(int acc, Object value, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data class hash for an int field: (acc + value) * multiplier. */
    public static int combineInt(int value, int acc, int multiplier) {
        // The argument order is value first and acc second, unlike combine: value 2, acc 1 and
        // multiplier 31 give (1 + 2) * 31 = 93.
        return (acc + value) * multiplier;
    }
}
