package unnamed;

/** State passed along while a KeyedValues is written to an EntryVisitor. */
public class VisitContext {
}
