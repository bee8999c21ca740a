package unnamed;

/** Writes one message to an output channel. */
public interface MessageWriter {
    void writeTo(OutputChannel writer);
}
