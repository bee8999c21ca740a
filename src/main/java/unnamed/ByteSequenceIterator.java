/*
 * Walks a sequence from index 0 up to its size, returning each byte boxed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the bytes of a copied byte sequence, in order. */
public final class ByteSequenceIterator implements Iterator {
    private final ByteSequence sequence;
    private final int limit;
    private int position;

    public ByteSequenceIterator(ByteSequence sequence) {
        this.sequence = sequence;
        // The size is read once, so the number of iterations is fixed when the iterator is built.
        this.limit = sequence.size();
    }

    @Override
    public boolean hasNext() {
        return position < limit;
    }

    @Override
    public Object next() {
        if (position >= limit) {
            throw new NoSuchElementException();
        }
        // The position advances only after the end check passes, so a failed next leaves it
        // unchanged.
        return sequence.byteAt(position++);
    }
}
