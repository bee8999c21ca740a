/*
 * Holds a shared slot for a reusable temporary buffer; it starts null, and callers swap buffers in
 * and out atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Glide's ByteBufferUtil holder: the reused temporary buffer. */
public final class BufferHelpers {
    public static final AtomicReference bufferRef = new AtomicReference();

    private BufferHelpers() {
    }
}
