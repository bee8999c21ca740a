/*
 * Abstract base for read-only byte sequences: subclasses supply byteAt and size, and static
 * helpers check ranges and compare runs of bytes. The public hash field is shared state that
 * subclasses fill in, with 0 reserved as the not-yet-computed mark.
 */
package unnamed;

/**
 * protobuf's ByteString as copied into the app (the app's messages use the real runtime's ByteString):
 * the base of the copied byte sequences, with the members ByteSequence and its iterator use.
 */
public abstract class ByteSequence2 implements Iterable {
    /** Cached hash; 0 means not computed yet. */
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    /** The shared empty sequence. */
    public static final ByteSequence EMPTY = new LiteralByteString(new byte[0]);

    /** The length of [start, end) in a sequence of the size; fails on a bad range. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // OR-ing the four values sets the sign bit if any one is negative, so one test catches a
        // negative start, an end before start, or an end past size. For example, start 2, end 5
        // and size 4 give size minus end of -1.
        if ((start | end | length | (size - end)) < 0) {
            // Only on failure does the method work out which bound to name in the message.
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    /** Whether length bytes of a from aOffset equal those of b from bOffset. */
    public static boolean rangeEquals(byte[] a, byte[] b, int aOffset, int bOffset, int length) {
        // No bounds checks of its own: an offset plus length past either array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public void copyTo(byte[] target, int count) {
        throw new UnsupportedOperationException("copyTo");
    }

    public boolean contentEquals(ByteSequence2 other) {
        throw new UnsupportedOperationException("contentEquals");
    }

    public boolean isWellFormed() {
        throw new UnsupportedOperationException("isWellFormed");
    }

    public ByteReader newInput() {
        throw new UnsupportedOperationException("newInput");
    }

    public int partialHash(int hash, int length) {
        throw new UnsupportedOperationException("partialHash");
    }

    public ByteSequence substring(int start, int end) {
        throw new UnsupportedOperationException("substring");
    }

    public String decode(java.nio.charset.Charset charset) {
        throw new UnsupportedOperationException("decode");
    }

    public void writeTo(ByteSink sink) {
        throw new UnsupportedOperationException("writeTo");
    }
}
