package unnamed;

/** A gRPC method descriptor as a service descriptor's builder collects it. */
public class MethodEntry {
}
