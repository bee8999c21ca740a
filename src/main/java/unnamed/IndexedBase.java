/*
 * Stores an immutable kind. remove always throws UnsupportedOperationException, so subclasses
 * cannot remove elements through it.
 */
package unnamed;

/** Base of the indexed iterators; kind tells which. */
public abstract class IndexedBase {
    public final int kind;

    public IndexedBase(int kind) {
        this.kind = kind;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
