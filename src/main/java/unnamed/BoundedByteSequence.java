/*
 * Presents length bytes of a shared array, starting at offset, as a ByteSequence.
 */
package unnamed;

/** Protobuf's BoundedByteString copy: a view [offset, offset + length) of an array. */
public final class BoundedByteSequence extends ByteSequence {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedByteSequence(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public byte byteAt(int index) {
        // Indexes are relative to the view: with offset 3, byteAt(0) reads bytes[3] and byteAt(2)
        // reads bytes[5].
        return bytes[offset + index];
    }

    @Override
    public int size() {
        return length;
    }
}
