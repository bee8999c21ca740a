/*
 * A byte sequence backed by a whole array, indexed from 0 to its length. Comparison, hashing,
 * copying, decoding and writing all work on that array directly. substring returns a
 * BoundedByteSequence window over the same array.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class LiteralByteString extends ByteSequence {

    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // getClass throws NullPointerException for a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        // Copies the first count bytes to the start of target.
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public final boolean contentEquals(ByteSequence2 byteString) {
        // Same-type comparison is a full Arrays.equals, so the lengths must match too.
        if (byteString instanceof LiteralByteString) {
            return Arrays.equals(this.bytes, ((LiteralByteString) byteString).bytes);
        }
        // Against a window, this array's length must not exceed the window's length. The first
        // length bytes are then compared with the window's array starting at its offset.
        if (byteString instanceof BoundedByteSequence) {
            int length = this.bytes.length;
            BoundedByteSequence bounded = (BoundedByteSequence) byteString;
            int otherLength = bounded.length;
            if (length > otherLength) {
                throw new IllegalArgumentException("Length too large: " + length + this.bytes.length);
            }
            if (length <= otherLength) {
                if (byteString instanceof LiteralByteString) {
                    return ByteSequence2.rangeEquals(this.bytes, ((LiteralByteString) byteString).bytes, 0, 0, length);
                }
                return ByteSequence2.rangeEquals(this.bytes, bounded.bytes, 0, bounded.offset, length);
            }
            Assertions.fail(StringConcat.formatPair("Ran off end of other: 0, ", length, otherLength, ", "));
            return false;
        }
        // Any other kind hands the comparison to the other sequence, with this as the argument.
        return byteString.contentEquals(this);
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean isWellFormed() {
        BaseLogger logger = LoggerHolder.DEFAULT;
        byte[] bytes = this.bytes;
        // Well-formedness is decided by LoggerHolder.DEFAULT's putBytes over the whole array.
        return logger.putBytes(0, bytes, bytes.length);
    }

    @Override
    public final ByteReader newInput() {
        byte[] bytes = this.bytes;
        int length = bytes.length;
        return ByteSource.newInstance(bytes, 0, length, true);
    }

    @Override
    public final int partialHash(int hash, int length) {
        return ByteHashing.partialHash(hash, this.bytes, 0, length);
    }

    @Override
    public final ByteSequence substring(int start, int end) {
        // An empty range returns the shared EMPTY; any other length gives a window over this array
        // starting at start.
        int length = ByteSequence2.checkRange(start, end, this.bytes.length);
        if (length == 0) {
            return ByteSequence2.EMPTY;
        }
        return new BoundedByteSequence(this.bytes, start, length);
    }

    @Override
    public final String decode(Charset charset) {
        return new String(this.bytes, charset);
    }

    @Override
    public final void writeTo(ByteSink sink) {
        byte[] bytes = this.bytes;
        sink.write(0, bytes, bytes.length);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }
}
