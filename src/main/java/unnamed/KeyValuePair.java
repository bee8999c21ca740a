/*
 * An immutable holder: both fields are final, set once by the constructor, and neither is checked
 * for null.
 */
package unnamed;

/** A key and its value (Kotlin's Pair in bundleOf). */
public final class KeyValuePair {
    public final String first;
    public final Object second;

    public KeyValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
