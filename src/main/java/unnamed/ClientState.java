package unnamed;

/** Per-call state a resolver makes. */
public final class ClientState {
}
