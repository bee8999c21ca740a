/*
 * Parses decimal int text, returning null instead of throwing on bad input, including null, empty
 * or out-of-range text.
 */
package unnamed;

/** Kotlin's String.toIntOrNull copy. */
public final class StringParsing {
    private StringParsing() {
    }

    public static Integer toIntOrNull(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
