package unnamed;

/** A tunnel session held by a suspended step. */
public class TunnelSession {
}
