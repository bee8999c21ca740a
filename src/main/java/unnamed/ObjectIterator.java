/*
 * Walks an Object array from index 0 with a cursor that only moves forward. next throws
 * NoSuchElementException once the array is used up.
 */
package unnamed;

/** Iterates the elements of an object array. */
public final class ObjectIterator implements java.util.Iterator {
    private final Object[] values;
    private int index;

    public ObjectIterator(Object values) {
        // The cast throws ClassCastException for primitive arrays and for objects that are not
        // arrays.
        this.values = (Object[]) values;
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

    @Override
    public Object next() {
        if (index >= values.length) {
            throw new java.util.NoSuchElementException();
        }
        return values[index++];
    }
}
