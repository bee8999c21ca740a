/*
 * Shared transport state kept in public fields: a lock object, a concurrent-stream limit, the
 * streams waiting to start, an executor and a frame-handler Runnable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** grpc-okhttp's OkHttpClientTransport: its lock, stream limit, queued streams, executor and frame handler. */
public class HttpClientTransport {
    public final Object lock = new Object();
    public int maxConcurrentStreams;
    public final List<Object> pendingStreams = new ArrayList<>();
    public Executor executor;
    public Runnable clientFrameHandler;

    /**
     * Throws UnsupportedOperationException for any failure passed in.
     */
    public void onException(Throwable failure) {
        throw new UnsupportedOperationException("onException");
    }
}
