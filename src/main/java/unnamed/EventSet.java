/*
 * An immutable set in insertion order, built by copying the input through a LinkedHashSet, which
 * drops later duplicates. A single distinct element becomes a SingletonImmutableSet. Any other
 * count, zero included, becomes an anonymous set backed by one frozen array, and its iterator,
 * size and copy methods all read that array.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

/** An immutable set in insertion order. */
public abstract class EventSet extends AbstractSet {
    public abstract FrozenList asList();

    public abstract int copyIntoArray(Object[] target);

    public abstract boolean isPartialView();

    public abstract FrozenIterator unmodifiableIterator();

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public static EventSet of(Object... elements) {
        return copyOf(Arrays.asList(elements));
    }

    public static EventSet copyOf(Collection items) {
        // Duplicates keep their first position: of("a","b","a") holds a, then b.
        final Object[] elements = new LinkedHashSet(items).toArray();
        if (elements.length == 1) {
            return new SingletonImmutableSet(elements[0]);
        }
        return new EventSet() {
            @Override
            public FrozenList asList() {
                // Builds a new FrozenList on every call instead of caching one.
                return FrozenList.copyOf(Arrays.asList(elements));
            }

            @Override
            public int copyIntoArray(Object[] target) {
                // The target must have room for every element; the number copied is returned.
                System.arraycopy(elements, 0, target, 0, elements.length);
                return elements.length;
            }

            @Override
            public boolean isPartialView() {
                return false;
            }

            @Override
            public FrozenIterator unmodifiableIterator() {
                return new FrozenIterator() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < elements.length;
                    }

                    @Override
                    public Object next() {
                        // Past the end this throws NoSuchElementException rather than an index
                        // error.
                        if (index >= elements.length) {
                            throw new NoSuchElementException();
                        }
                        return elements[index++];
                    }
                };
            }

            @Override
            public int size() {
                return elements.length;
            }
        };
    }
}
