/*
 * Static joiners for fixed string shapes.
 */
package unnamed;

/** String concatenations the compiler's string templates were turned into. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String wrap(String prefix, String middle, String suffix) {
        // A null part becomes the text null through Java string concatenation.
        return prefix + middle + suffix;
    }

    /** prefix + first + separator + second. */
    public static String formatPair(String prefix, int first, int second, String separator) {
        // The ints are appended in decimal; e.g. ("v", 1, 2, ".") gives "v1.2".
        return prefix + first + separator + second;
    }
}
