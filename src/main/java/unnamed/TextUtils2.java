/*
 * Java-callable wrappers over Kotlin's contains and padStart. pad, padStart and padStartZeros all
 * take the length first and the text second, and all zero-pad the same way.
 */
package unnamed;

/** String helpers (Kotlin's contains/padStart under the names the code uses). */
public final class TextUtils2 {
    private TextUtils2() {}

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, part, ignoreCase);
    }

    /** [text] left-padded with '0' to [length]. */
    public static String pad(int length, String text) {
        return padStart(length, text);
    }

    public static String padStart(int length, String text) {
        // Text already at or beyond the length comes back unchanged, and a negative length throws
        // IllegalArgumentException, e.g. padStart(4, "7") gives "0007".
        return kotlin.text.StringsKt.padStart(text, length, '0');
    }

    public static String padStartZeros(int length, String text) {
        return padStart(length, text);
    }
}
