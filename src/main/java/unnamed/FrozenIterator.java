/*
 * Base for read-only iterators: remove is final and always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class FrozenIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
