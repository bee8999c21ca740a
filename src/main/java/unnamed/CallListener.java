/*
 * Callbacks for one stream; onStreamClosed delivers the final status, progress and trailing
 * headers together.
 */
package unnamed;

/** gRPC ClientStreamListener: headers, messages, readiness and the close of one stream. */
public interface CallListener {
    void onHeaders(HeaderSet headers);

    void onMessage(MessageSource source);

    void onReady();

    void onStreamClosed(CallStatus status, Progress progress, HeaderSet trailers);
}
