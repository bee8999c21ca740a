/*
 * Holds one static defaults reference shared by all instances, plus a closed flag, listener and
 * saved close reason each.
 */
package unnamed;

/** grpc-core RetriableStream: the stream of a call that retries over substreams (its listener, saved close and drain). */
public class RetryingStream {
    public static StreamDefaults DEFAULTS;

    public boolean closed;
    public CallListener listener;
    public CloseReason savedCloseReason;

    public void drain(SubstreamEntry substream) {
        throw new UnsupportedOperationException("drain");
    }
}
