/*
 * A hash value kept as its raw byte array, stored without copying.
 */
package unnamed;

/** Guava's HashCode.BytesHashCode: a hash held as its bytes. */
public final class BytesHash extends ByteHash {
    public final byte[] bytes;

    public BytesHash(byte[] bytes) {
        this.bytes = bytes;
    }
}
