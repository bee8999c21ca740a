/*
 * Called once per entry; single values and repeated ones come through separate methods, each with
 * its context.
 */
package unnamed;

import java.util.Iterator;

/** Receives the entries a KeyedValues writes: single values and repeated ones. */
public interface EntryVisitor {
    void visit(ContextKey key, Object value, VisitContext context);

    void visitRepeated(ContextKey key, Iterator values, VisitContext context);
}
