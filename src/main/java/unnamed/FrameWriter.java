/*
 * Connection frame writer whose DATA writes may stay buffered until flush sends them; closing
 * comes from AutoCloseable.
 */
package unnamed;

import java.io.IOException;

/** Writes frames to a connection; flush pushes what was written. */
public interface FrameWriter extends AutoCloseable {
    void flush() throws IOException;

    /** Writes a DATA frame of byteCount bytes taken from source. */
    void data(boolean endOfStream, int streamId, Buffer2 source, int byteCount) throws IOException;
}
