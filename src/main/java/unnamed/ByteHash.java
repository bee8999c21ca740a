/*
 * Gives byte-array hashes value semantics. Equality compares the raw bytes, hashCode packs up to
 * the first four bytes little-endian into an int, and toString writes each byte as two lowercase
 * hex digits. All three read the bytes field through a cast to BytesHash, so they act on that
 * subclass's array.
 */
package unnamed;

public abstract class ByteHash {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public ByteHash() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteHash)) {
            return false;
        }

        ByteHash hashCode = (ByteHash) obj;
        byte[] thisBytes = ((BytesHash) this).bytes;
        byte[] targetBytes = ((BytesHash) hashCode).bytes;
        // Compares bit lengths, so hashes of different sizes are never equal.
        if (thisBytes.length * 8 != targetBytes.length * 8) {
            return false;
        }

        // The loop ANDs each byte comparison instead of returning at the first mismatch, so it
        // always visits every byte.
        boolean isEqual = thisBytes.length == targetBytes.length;
        if (isEqual) {
            for (int i = 0; i < thisBytes.length; i++) {
                isEqual &= thisBytes[i] == targetBytes[i];
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = ((BytesHash) this).bytes;
        // With fewer than four bytes, all of them are packed little-endian; for example, {0x01,
        // 0x02} gives 0x0201. At least one byte is needed for bytes[0].
        if (bytes.length * 8 < 32) {
            int value = bytes[0] & 255;
            for (int i = 1; i < bytes.length; i++) {
                value |= (bytes[i] & 255) << (i * 8);
            }
            return value;
        }

        Checks.checkArgument(
                bytes.length,
                "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).",
                bytes.length >= 4
        );

        // Only the first four bytes count, little-endian: 0x01 0x02 0x03 0x04 gives 0x04030201,
        // and any later bytes are ignored.
        return (bytes[3] & 255) << 24 | (bytes[0] & 255)
                | (bytes[1] & 255) << 8
                | (bytes[2] & 255) << 16;
    }

    @Override
    public final String toString() {
        byte[] bytes = ((BytesHash) this).bytes;
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // The high nibble comes first, so byte 0xAB (-85) gives 'a' then 'b'. Masking with 15
            // drops the sign-extension bits left by the shift.
            result.append(HEX_DIGITS[(value >> 4) & 15]);
            result.append(HEX_DIGITS[value & 15]);
        }
        return result.toString();
    }

    public ByteHash(int i) {
    }
}
