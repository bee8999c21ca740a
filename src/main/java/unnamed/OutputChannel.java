/*
 * Holds the MessageSink given at construction in a final public field.
 */
package unnamed;

/** An output channel with the sink messages are written to. */
public class OutputChannel {
    public final MessageSink sink;

    public OutputChannel(MessageSink sink) {
        this.sink = sink;
    }
}
