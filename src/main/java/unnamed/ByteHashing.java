/*
 * Continues a rolling hash with multiplier 31 over a byte range, using signed byte values.
 */
package unnamed;

/** Protobuf's Internal.partialHash: folds length bytes from offset into the hash. */
public final class ByteHashing {
    private ByteHashing() {
    }

    public static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Overflow wraps around, and the byte 0xFF adds -1.
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
