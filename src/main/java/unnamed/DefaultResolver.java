/*
 * Immutable empty-list singleton: size is always 0, and AbstractList's add and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Kotlin's EmptyList: the shared empty, read-only list. */
public final class DefaultResolver extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

    private DefaultResolver() {
    }

    @Override
    public Object get(int index) {
        // Every index, 0 included, is out of range because the list is always empty.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
