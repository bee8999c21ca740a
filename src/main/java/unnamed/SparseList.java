/*
 * size is kept apart from values.length, and the array starts empty.
 */
package unnamed;

/** androidx.collection.SparseArrayCompat's storage: its values and how many are in use. */
public class SparseList {
    public int size;
    public Object[] values = new Object[0];
}
