/*
 * Subclasses supply all three operations; writeTo needs both a visitor and a context, and keys
 * returns a raw Set.
 */
package unnamed;

import java.util.Set;

/** A set of values under ContextKeys that can be written out to a visitor. */
public abstract class KeyedValues {
    public abstract void writeTo(EntryVisitor visitor, VisitContext context);

    public abstract int size();

    public abstract Set keys();
}
