/*
 * An immutable set of exactly one non-null element; each member answers directly from the stored
 * element, with no backing collection.
 */
package unnamed;

public final class SingletonImmutableSet extends EventSet {
    public final transient Object element;

    @Override
    public final FrozenList asList() {
        return FrozenList.of(this.element);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The caller must pass an array with room at index 0; the return value 1 is the count
        // written.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    // A simple iterator for a single value.
    @Override
    public final FrozenIterator unmodifiableIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // The element's own hash, which matches the Set rule that a set hashes to the sum of its
        // elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    public SingletonImmutableSet(Object element) {
        element.getClass();
        this.element = element;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
