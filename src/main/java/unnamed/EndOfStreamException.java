/*
 * An IOException with a fixed message, thrown when a stream ends too early.
 */
package unnamed;

import java.io.IOException;

/** Glide's Reader.EndOfFileException copy: the stream ended before anything was read. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
