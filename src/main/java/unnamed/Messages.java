/*
 * Builds index-check failure texts; any non-negative index gets the size text, e.g. index 5, size
 * 3.
 */
package unnamed;

/** Message texts of the index checks. */
public final class Messages {
    private Messages() {}

    public static String indexMessage(int index, String name, int size) {
        if (index < 0) {
            return name + " (" + index + ") must not be negative";
        }
        return name + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
