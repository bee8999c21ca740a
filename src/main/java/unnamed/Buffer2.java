/*
 * Keeps pending bytes in an array sized exactly to size: every write copies into a grown array,
 * and readByteArray drains everything.
 */
package unnamed;

import java.util.Arrays;

/** A byte buffer of pending data: bytes are appended at the end and taken from the front. */
public class Buffer2 {
    public long size;
    private byte[] data = new byte[0];

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    public void write(int byteCount, Buffer2 source) {
        // Rejects negative counts and counts larger than what the source holds.
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " > size " + source.size);
        }
        int length = (int) size;
        data = Arrays.copyOf(data, length + byteCount);
        // For example, if this buffer holds 3 bytes and the source holds 5, write(2, source)
        // leaves this buffer with 5 bytes and the source with its last 3.
        System.arraycopy(source.data, 0, data, length, byteCount);
        size += byteCount;
        // The moved bytes leave the front of the source, whose remaining bytes are copied into a
        // new array.
        source.data = Arrays.copyOfRange(source.data, byteCount, (int) source.size);
        source.size -= byteCount;
    }

    /** Appends bytes. */
    public Buffer2 write(byte[] bytes) {
        int length = (int) size;
        data = Arrays.copyOf(data, length + bytes.length);
        System.arraycopy(bytes, 0, data, length, bytes.length);
        size += bytes.length;
        return this;
    }

    /** Takes all bytes. */
    public byte[] readByteArray() {
        // The returned array belongs to the caller, and the buffer starts over empty.
        byte[] bytes = Arrays.copyOf(data, (int) size);
        data = new byte[0];
        size = 0;
        return bytes;
    }
}
