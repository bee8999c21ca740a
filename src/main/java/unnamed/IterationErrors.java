/*
 * Builds the error for surplus elements but does not throw it.
 */
package unnamed;

import java.util.Iterator;

/** Failures of list destructuring. */
public final class IterationErrors {
    private IterationErrors() {
    }

    /** The error for a list that has more elements than expected; {@code rest} points at the first extra one. */
    public static IllegalArgumentException unexpected(Iterator rest) {
        // Consumes one element from rest, so the iterator must still have one or next throws
        // NoSuchElementException.
        return new IllegalArgumentException("List has more elements than expected: " + rest.next());
    }
}
