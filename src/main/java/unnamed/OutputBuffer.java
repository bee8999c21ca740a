/*
 * Contract for a byte sink that reports its offset and copies length bytes in at a given position.
 */
package unnamed;

/** A byte output with a write offset. */
public interface OutputBuffer {
    int offset();

    void write(int position, byte[] data, int length);
}
