/*
 * Returning the end position lets consecutive writes chain, each one starting where the previous
 * one stopped.
 */
package unnamed;

/** Writes a value into an output buffer at a position, returning the position after it. */
public interface ValueWriter {
    int writeValue(OutputBuffer buffer, int length, Object value, int position);
}
