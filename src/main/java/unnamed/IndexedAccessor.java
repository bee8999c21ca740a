/*
 * A fixed-size AbstractList: size() returns the stored size, get is left to subclasses, and offset
 * is kept for them to shift indexes. The inherited add and set throw
 * UnsupportedOperationException.
 */
package unnamed;

/** A read-only list of a fixed size starting at an offset; subclasses read the elements. */
public abstract class IndexedAccessor extends java.util.AbstractList {
    public final int size;
    public final int offset;

    public IndexedAccessor(int size, int offset) {
        this.size = size;
        this.offset = offset;
    }

    @Override
    public int size() {
        return size;
    }
}
