/*
 * Immutable view fields over a byte array; the array is shared, and the constructor does not check
 * the range against it.
 */
package unnamed;

/** A slice [offset, offset + length) of a byte array (okio's/protobuf's shared empty slice type). */
public final class ByteSlice {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }
}
