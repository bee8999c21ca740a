/*
 * Implementations get a substream entry and act on it, returning nothing.
 */
package unnamed;

/** grpc-core RetriableStream.BufferEntry: a step replayed on each substream of a retried call. */
public interface SubstreamAction {
    void apply(SubstreamEntry substream);
}
