/*
 * Sink that takes byteCount bytes from a buffer, and is closed when done.
 */
package unnamed;

/** okio's Sink as grpc-okhttp's AsyncSink writes to it. */
public interface FrameSink {
    void write(long byteCount, Buffer2 source);

    void close();
}
