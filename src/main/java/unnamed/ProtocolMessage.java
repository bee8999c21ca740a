package unnamed;

/** A message a ProtocolMessageWriter writes. */
public interface ProtocolMessage {
}
