/*
 * One close call carries the connection's error code, the code given to its streams, and a cause.
 */
package unnamed;

import java.io.IOException;

/** An HTTP/2 connection the frame reader feeds; closed with the connection's and the streams' error codes. */
public interface ConnectionSession {
    void close(Http2ErrorCode connectionCode, Http2ErrorCode streamCode, IOException cause);
}
