/*
 * A byte source contract: skip count bytes, or read up to length bytes into buffer at offset.
 */
package unnamed;

import java.io.IOException;

/** A source read into a byte array. */
public interface ReadableSource {
    void skipBytes(int count) throws IOException;

    int readInto(int offset, byte[] buffer, int length) throws IOException;
}
