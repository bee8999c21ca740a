/*
 * A single-method contract: returns length bytes of source starting at offset.
 */
package unnamed;

/** Copies length bytes of a source array from an offset. */
public interface RangeCopier {
    byte[] copyRange(int offset, byte[] source, int length);
}
