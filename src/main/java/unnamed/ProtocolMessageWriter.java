/*
 * Writes one stored message to a channel's sink, encoded with the format from the owning session's
 * connection config, then flushes the sink.
 */
package unnamed;

public final class ProtocolMessageWriter implements MessageWriter {
    public final ProtocolSession owner;
    public final Object message;

    public ProtocolMessageWriter(ProtocolSession owner, Object message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void writeTo(OutputChannel writer) {
        MessageSink out = writer.sink;
        ProtocolConfig config = this.owner.connection.config;
        // A null config fails here with NullPointerException before anything is written; the
        // message must be a ProtocolMessage, or the cast below throws.
        config.getClass();
        ProtocolMessage typedMessage = (ProtocolMessage) this.message;
        out.write(new EncodedMessage(typedMessage, config.format));
        writer.sink.flush();
    }
}
