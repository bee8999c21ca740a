/*
 * Parses text as a decimal int and returns null instead of throwing on bad input.
 */
package unnamed;

/** Kotlin's String.toIntOrNull: an optional sign and decimal digits, or null (also on overflow). */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer toIntOrNull(String text) {
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int start = 0;
        boolean negative = false;
        char first = text.charAt(0);
        // A lone sign with no digits is rejected. A leading '+' is skipped like '-', but it leaves
        // the number positive.
        if (first == '-' || first == '+') {
            if (length == 1) {
                return null;
            }
            negative = first == '-';
            start = 1;
        }
        long value = 0;
        for (int i = start; i < length; i++) {
            // Character.digit also accepts other Unicode decimal digits, not only ASCII 0 to 9.
            int digit = Character.digit(text.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            value = value * 10 + digit;
            // The magnitude may reach MAX_VALUE + 1 so that "-2147483648" can parse. Anything
            // larger stops at once, which also keeps the long from overflowing on very long digit
            // strings.
            if (value > (long) Integer.MAX_VALUE + 1) {
                return null;
            }
        }
        value = negative ? -value : value;
        // "2147483648" survives the loop at 2^31 but fails here, while "-2147483648" becomes
        // MIN_VALUE.
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
            return null;
        }
        return (int) value;
    }
}
