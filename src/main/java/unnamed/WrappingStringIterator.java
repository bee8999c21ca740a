package unnamed;

import java.util.Iterator;

/**
 * Wraps each element coming from the delegate iterator in a new StringValue. hasNext simply defers
 * to the delegate.
 */
public final class WrappingStringIterator implements Iterator {
    public final Iterator delegate;

    public WrappingStringIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element makes this cast throw ClassCastException. remove is not overridden,
        // so it keeps Iterator's default behaviour.
        return new StringValue((String) delegate.next());
    }
}
