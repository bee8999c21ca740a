/*
 * Byte source with two shapes, picked by kind. Kind 0 wraps another StreamWrapper in a
 * TimeoutGuard and brackets each read and close with enter() and timedOut(), turning a timed-out
 * operation into the guard's timeout exception. Any other kind reads an InputStream into the tail
 * segment of a SegmentedBuffer after checking a StreamTimeout. Both methods route any throwable
 * through rethrow, so checked IOExceptions escape undeclared.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamWrapper implements ConfigState {

    /**
     * 0 means inner is a TimeoutGuard and delegate a StreamWrapper. Any other value means inner is
     * an InputStream and delegate a StreamTimeout.
     */
    public final int kind;
    public final Object inner;
    public final Object delegate;

    public StreamWrapper(int kind, Object inner, Object delegate) {
        this.kind = kind;
        this.inner = inner;
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                    {
                        TimeoutGuard timeout = (TimeoutGuard) inner;
                        StreamWrapper wrapper = (StreamWrapper) delegate;
                        // Every path after enter() calls timedOut() at least once: on success at
                        // the check below, and on failure in the catches.
                        timeout.enter();
                        try {
                            try {
                                wrapper.close();
                            } catch (Throwable e) {
                                if (e instanceof IOException) {
                                    // An IOException from the inner source is replaced by the
                                    // guard's timeout exception only when the guard reports a
                                    // timeout. Other throwables pass through unchanged.
                                    throw timeout.timedOut() ? timeout.newTimeoutException((IOException) e) : e;
                                }
                                throw e;
                            }
                        } catch (Throwable e) {
                            timeout.timedOut();
                            throw e;
                        }
                        // Even a successful close or read fails with a timeout exception, with no
                        // cause, if the guard timed out meanwhile.
                        if (timeout.timedOut()) {
                            throw timeout.newTimeoutException(null);
                        }
                    }
                    break;
                default:
                    ((InputStream) inner).close();
                    break;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final StreamTimeout timeout() {
        switch (kind) {
            case 0:
                return (TimeoutGuard) inner;
            default:
                return (StreamTimeout) delegate;
        }
    }

    @Override
    public final long read2(long byteCount, SegmentedBuffer buffer) {
        try {
            switch (kind) {
                case 0:
                    {
                        TimeoutGuard timeout = (TimeoutGuard) inner;
                        StreamWrapper wrapper = (StreamWrapper) delegate;
                        timeout.enter();
                        long bytesRead;
                        try {
                            try {
                                bytesRead = wrapper.read2(byteCount, buffer);
                            } catch (Throwable e) {
                                if (e instanceof IOException) {
                                    throw timeout.timedOut() ? timeout.newTimeoutException((IOException) e) : e;
                                }
                                throw e;
                            }
                        } catch (Throwable e) {
                            timeout.timedOut();
                            throw e;
                        }
                        if (timeout.timedOut()) {
                            throw timeout.newTimeoutException(null);
                        }
                        return bytesRead;
                    }
                default:
                    long result = 0;
                    // A byteCount of 0 reads nothing and returns 0. A negative count goes to
                    // ArgumentChecks.require with a message naming it, and 0 is returned if that
                    // call returns.
                    if (byteCount != 0) {
                        if (byteCount >= 0) {
                            try {
                                ((StreamTimeout) delegate).throwIfReached();
                                BufferSegment segment = buffer.writableSegment(1);
                                int read = ((InputStream) inner).read(
                                    segment.data,
                                    segment.limit,
                                    (int) Math.min(byteCount, (long) ('\u2000' - segment.limit)));
                                // At end of stream, a tail segment that is still empty is unlinked
                                // from the head and recycled, so the buffer keeps no empty
                                // segment; then -1 is returned.
                                if (read == -1) {
                                    if (segment.pos == segment.limit) {
                                        buffer.head = segment.pop();
                                        BufferSegmentPool.recycle(segment);
                                    }
                                    return -1;
                                }
                                // A successful read advances both the segment's limit and the
                                // buffer's size by the bytes read, keeping the two in step.
                                segment.limit += read;
                                long count = (long) read;
                                buffer.size += count;
                                return count;
                            } catch (AssertionError e) {
                                // Assertion errors that ErrorChecks.isNetworkAssertion flags are
                                // rethrown as IOException; others propagate unchanged.
                                if (ErrorChecks.isNetworkAssertion(e)) {
                                    throw new IOException(e);
                                }
                                throw e;
                            }
                        } else {
                            ArgumentChecks.require(Util.format(byteCount, "byteCount < 0: "));
                        }
                    }
                    return result;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Names the wrapped source, so a kind 0 wrapper over a stream wrapper prints as
                // AsyncTimeout.source(source(...)).
                return "AsyncTimeout.source(" + ((StreamWrapper) delegate) + ")";
            default:
                return "source(" + ((InputStream) inner) + ")";
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
