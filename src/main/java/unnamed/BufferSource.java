/*
 * Pairs a buffer with the most bytes that one read may put into it.
 */
package unnamed;

/** A buffer and how many bytes may be read into it at once. */
public final class BufferSource {
    public final DataBuffer buffer;
    public final int capacity;

    public BufferSource(DataBuffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
