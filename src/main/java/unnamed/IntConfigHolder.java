/*
 * An immutable wrapper around one int, fixed at construction.
 */
package unnamed;

/** Holds an int setting. */
public final class IntConfigHolder {
    public final int value;

    public IntConfigHolder(int value) {
        this.value = value;
    }
}
