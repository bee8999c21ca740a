/*
 * Yields the given value once and then reports no more elements. A null value counts as no element
 * at all, so a single null cannot be iterated.
 */
package unnamed;

/** Iterates the one value of a sequence: the sequence itself. */
public final class ThisIterator implements java.util.Iterator {
    private Object value;

    public ThisIterator(Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return value != null;
    }

    @Override
    public Object next() {
        if (value == null) {
            throw new java.util.NoSuchElementException();
        }
        Object current = value;
        // Clearing the field is what ends iteration after the first next.
        value = null;
        return current;
    }
}
