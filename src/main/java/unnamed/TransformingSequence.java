/*
 * Wraps another Collection lazily: nothing runs until iteration. Each iterator() call opens a new
 * upstream iterator, so the sequence can be walked again if its source allows it. Kind 0 maps each
 * element. Any other kind filters, keeping an element only when the function returns Boolean.TRUE,
 * so a null or non-Boolean result drops the element.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A lazy sequence over a source (a Collection sequence or another TransformingSequence): kind 0 maps
 * each element through the function, kind 2 keeps the elements the function answers true for.
 */
public final class TransformingSequence implements Collection {
    public final Object source;
    public final ActionConsumer function;
    public final int kind;

    public TransformingSequence(Object source, ActionConsumer function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        Iterator upstream = ((Collection) source).iterator();
        if (kind == 0) {
            return new Iterator() {
                @Override
                public boolean hasNext() {
                    return upstream.hasNext();
                }

                @Override
                public Object next() {
                    return function.invoke(upstream.next());
                }
            };
        }
        return new Iterator() {
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Pulls from upstream until one match is buffered, so repeated hasNext calls
                // consume nothing extra. Example: with "is even" over 1, 2, 3, it reads 1, rejects
                // it, then buffers 2.
                while (!ready && upstream.hasNext()) {
                    Object candidate = upstream.next();
                    if (Boolean.TRUE.equals(function.invoke(candidate))) {
                        pending = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                Object value = pending;
                // Clearing pending stops the iterator from holding on to the returned element.
                pending = null;
                return value;
            }
        };
    }
}
