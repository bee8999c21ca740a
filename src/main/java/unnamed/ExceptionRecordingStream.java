/*
 * One mutable slot for an IOException, null until a failure is stored.
 */
package unnamed;

import java.io.IOException;

/** Glide ExceptionPassthroughInputStream: keeps the read failure to rethrow after decoding. */
public final class ExceptionRecordingStream {
    public IOException exception;
}
