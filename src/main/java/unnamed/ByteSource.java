/*
 * Abstract source that subclasses implement by reading into a range of a caller's byte array;
 * being Closeable, it fits try-with-resources, and a static factory over an array range sits
 * alongside.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes read into a buffer, closed after use. */
public abstract class ByteSource implements Closeable {
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    /** Protobuf's CodedInputStream.newInstance over an array range (bufferIsImmutable: the array is not copied). */
    public static ByteReader newInstance(byte[] buffer, int offset, int length, boolean bufferIsImmutable) {
        throw new UnsupportedOperationException("newInstance");
    }
}
