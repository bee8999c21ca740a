/*
 * Static text helpers that use Character.isWhitespace as their whitespace test.
 */
package unnamed;

/** Text checks and trimming as Kotlin's CharSequence helpers (isBlank, isEmpty, trim). */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // An empty text skips the loop and counts as blank; null throws.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        // Unlike isBlank, null is accepted here.
        return text == null || text.length() == 0;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        // Indices close inward; for all-whitespace text start passes end and the result is empty,
        // e.g. "  " gives start 2, end 1 and subSequence(2, 2), while " ab " gives subSequence(1,
        // 3), "ab".
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }
}
