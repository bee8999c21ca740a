/*
 * Wraps a byte array as a ByteSequence without copying it, so byteAt and size read the given array
 * directly. text is a separate field that callers can set.
 */
package unnamed;

/** okio's ByteString copy (TypedFactory's): immutable bytes, with the text they were encoded from when known. */
public final class OkioByteString extends ByteSequence {
    public final byte[] data;
    public String text;

    public OkioByteString(byte[] data) {
        this.data = data;
    }

    @Override
    public byte byteAt(int index) {
        return data[index];
    }

    @Override
    public int size() {
        return data.length;
    }
}
