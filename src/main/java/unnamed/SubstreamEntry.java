/*
 * Holds one client stream in a final public field that is set only in the constructor.
 */
package unnamed;

/** grpc-core RetriableStream.Substream: one attempt's stream. */
public final class SubstreamEntry {
    public final ClientStream stream;

    public SubstreamEntry(ClientStream stream) {
        this.stream = stream;
    }
}
