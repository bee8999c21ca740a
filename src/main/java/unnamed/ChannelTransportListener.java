/*
 * Starts each substream's underlying stream with a TypedHolder listener bound to the owning
 * RetryingStream and that substream, tagged with kind 5 and false.
 */
package unnamed;

public final class ChannelTransportListener implements SubstreamAction {

    public final RetryingStream owner;

    public ChannelTransportListener(RetryingStream stream) {
        this.owner = stream;
    }

    @Override
    public final void apply(SubstreamEntry substream) {
        substream.stream.start(new TypedHolder(this.owner, substream, 5, false));
    }
}
