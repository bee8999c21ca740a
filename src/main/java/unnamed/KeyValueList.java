/*
 * Entries are read by index from 0 to size() minus 1, and keyAt and valueAt at the same index form
 * one pair.
 */
package unnamed;

/** An indexed list of (ContextKey, value) pairs. */
public interface KeyValueList {
    int size();

    ContextKey keyAt(int index);

    Object valueAt(int index);
}
