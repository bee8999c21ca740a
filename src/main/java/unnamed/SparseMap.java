/*
 * keys and values are parallel arrays with one slot per index; valueAt reads values directly, so
 * callers must keep the index below size.
 */
package unnamed;

/** LongSparseArray's slots as ViewInfoStore reads them: values marked DELETED are compacted later (garbage). */
public class SparseMap {
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public int size;
    public boolean garbage;

    public int size() {
        return size;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
