/*
 * Buffers a stream so it can be marked and reset, and keeps a pool for releasing the buffer.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Glide's RecyclableBufferedInputStream copy: a buffered stream that can be reset to its mark and released. */
public class BufferedStream extends BufferedInputStream {
    public final BufferPool pool;

    public BufferedStream(InputStream in, BufferPool pool) {
        super(in);
        this.pool = pool;
    }

    @Override
    public synchronized void reset() {
        try {
            // This throws when there is no mark or more than the mark limit has been read since
            // marking; the IOException is rethrown unchecked, so callers need no throws clause.
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Gives the buffer back (the pool keeps none here). */
    public synchronized void release() {
    }
}
