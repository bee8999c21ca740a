package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes read into a buffer, closed after use. */
public abstract class ByteSource implements Closeable {
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;
}
