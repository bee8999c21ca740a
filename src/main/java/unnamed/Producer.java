/*
 * Single-method interface taking an iterator and a completion and returning an untyped step.
 */
package unnamed;

/** Builds the first step of a sequence from its iterator. */
public interface Producer {
    Object create(SequenceIterator iterator, Object completion);
}
