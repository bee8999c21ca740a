/*
 * Yields its element exactly once, even when that element is null, and then reports no more.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Iterates over one element. */
public final class SingleElementIterator extends FrozenIterator {
    private Object element;
    private boolean done;

    public SingleElementIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        // A second call to next throws NoSuchElementException.
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        Object value = element;
        // Drops the reference after handing it out, so the iterator no longer keeps the object
        // reachable.
        element = null;
        return value;
    }
}
