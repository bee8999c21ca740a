/*
 * Groups a frame sink with its pending-data buffer, socket and transport as public fields that
 * callers set and read directly.
 */
package unnamed;

import java.net.Socket;

/** grpc-okhttp's AsyncSink: the frame sink, its buffer, socket and transport. */
public class AsyncFrameSink {
    public HttpClientTransport transport;
    public FrameSink sink;
    public Buffer2 buffer;
    public Socket socket;
}
