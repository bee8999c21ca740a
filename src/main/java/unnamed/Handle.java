/*
 * Big-endian header reads. readUInt8 returns a short so that 0..255 fits, and readUInt16 returns
 * an int for 0..65535.
 */
package unnamed;

/** Glide's DefaultImageHeaderParser.Reader copy: big-endian reads of a stream's header. */
public interface Handle {
    int readBytes(byte[] buffer, int length) throws EndOfStreamException;

    short readUInt8() throws EndOfStreamException;

    int readUInt16() throws EndOfStreamException;
}
