/*
 * Reads big-endian SSH types from a byte array through a cursor and never reads past the given
 * length, which may be less than the array's size. Each read advances pos. A read that would pass
 * length throws UncheckedIOException wrapping an IOException, so callers handle no checked
 * exception.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads SSH wire types from the first length bytes of an array (trilead's TypesReader). */
public final class PacketReader {
    public final byte[] data;
    public final int length;
    public int pos;

    public PacketReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public int readByte() {
        if (pos >= length) {
            throw new java.io.UncheckedIOException(new IOException("Packet too short."));
        }
        // Masking with 0xff yields 0 to 255, so the byte -1 reads as 255.
        return data[pos++] & 0xff;
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public int readUInt32() {
        if (pos + 4 > length) {
            throw new java.io.UncheckedIOException(new IOException("Packet too short."));
        }
        // The bytes 00 00 01 00 give 256, and a first byte of 0x80 or more yields a negative int.
        int value = ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
        pos += 4;
        return value;
    }

    /** A comma-separated name list after its 32-bit length. */
    public String[] readNameList() {
        int size = readUInt32();
        // A negative size means the wire length was 2^31 or more, and it is rejected together with
        // lengths that overrun the data.
        if (size < 0 || pos + size > length) {
            throw new java.io.UncheckedIOException(new IOException("Malformed SSH name-list."));
        }
        String list = new String(data, pos, size, StandardCharsets.ISO_8859_1);
        pos += size;
        // An empty list gives no names rather than one empty name. The -1 limit keeps trailing
        // empty names, so "a,," gives three entries.
        return list.isEmpty() ? new String[0] : list.split(",", -1);
    }
}
