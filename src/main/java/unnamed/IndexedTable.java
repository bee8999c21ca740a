/*
 * An ArrayList whose constructor presizes the backing array.
 */
package unnamed;

import java.util.ArrayList;

/** A growable table of entries by index, created with an initial capacity. */
public final class IndexedTable extends ArrayList<Object> {
    public IndexedTable(int capacity) {
        // A negative capacity makes ArrayList throw IllegalArgumentException.
        super(capacity);
    }
}
