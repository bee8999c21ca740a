/*
 * Builds an SSH byte packet in a buffer that starts at 256 bytes and grows on demand. pos counts
 * the bytes written, and getBytes returns a copy trimmed to that count.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Writes SSH wire types into a growing buffer (trilead's TypesWriter). */
public final class PacketWriter {
    public byte[] buffer = new byte[256];
    public int pos;

    private void ensure(int more) {
        if (pos + more > buffer.length) {
            // The buffer grows to the larger of double its size and the needed size plus 32. With
            // 256 bytes and pos at 250, writing 10 bytes grows it to 512.
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, pos + more + 32));
        }
    }

    public void writeByte(int value) {
        ensure(1);
        buffer[pos++] = (byte) value;
    }

    public void writeBytes(int offset, byte[] bytes, int length) {
        ensure(length);
        System.arraycopy(bytes, offset, buffer, pos, length);
        pos += length;
    }

    public void writeUInt32(int value) {
        ensure(4);
        // The bytes are written big-endian, and each cast keeps only the low 8 bits of its shifted
        // value.
        buffer[pos++] = (byte) (value >> 24);
        buffer[pos++] = (byte) (value >> 16);
        buffer[pos++] = (byte) (value >> 8);
        buffer[pos++] = (byte) value;
    }

    public void writeNameList(String[] names) {
        // ISO-8859-1 cannot encode characters above 255, so getBytes replaces each of them with
        // '?'.
        byte[] bytes = String.join(",", names).getBytes(StandardCharsets.ISO_8859_1);
        // The length prefix counts encoded bytes, which matches what PacketReader.readNameList
        // reads back.
        writeUInt32(bytes.length);
        writeBytes(0, bytes, bytes.length);
    }

    public byte[] getBytes() {
        return Arrays.copyOf(buffer, pos);
    }
}
