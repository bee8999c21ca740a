/*
 * Holds a stream buffer, empty at first, and the mark limit in public fields.
 */
package unnamed;

/** Glide RecyclableBufferedInputStream's buffer and mark limit. */
public final class BufferedInput {
    public byte[] buf = new byte[0];
    public int markLimit;
}
