/*
 * Fixed-size list over a private array; AbstractList supplies iteration and rejects add, set and
 * remove.
 */
package unnamed;

/** An immutable list (Guava ImmutableList copy): of and copyOf take a snapshot. */
public final class FrozenList extends java.util.AbstractList {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList of(Object element) {
        return new FrozenList(new Object[] {element});
    }

    public static FrozenList copyOf(java.util.Collection items) {
        // A FrozenList is returned as it is, since its array is never changed after construction.
        if (items instanceof FrozenList) {
            return (FrozenList) items;
        }
        return new FrozenList(items.toArray());
    }

    @Override
    public Object get(int index) {
        // An out-of-range index throws the array's ArrayIndexOutOfBoundsException.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
