/*
 * Exposes an array as indexed elements. The array is stored without copying, so later writes to it
 * show through get. EMPTY is one shared zero-length instance.
 */
package unnamed;

public final class ArrayBackedList extends IndexedAccessor {
    public final Object[] values;

    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);

    public ArrayBackedList(Object[] values) {
        super(values.length, 0);
        this.values = values;
    }

    @Override
    public final Object get(int index) { return values[index]; }
}
