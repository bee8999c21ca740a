/*
 * Maps one hex digit of either case to 0..15. For example, 'c' gives 2+10 = 12, and any other
 * character throws IllegalArgumentException.
 */
package unnamed;

/** okio's hex digit decoding: the value of 0-9, a-f, A-F. */
public final class HexChars {
    private HexChars() {
    }

    public static int digitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
