/*
 * Mutable holder of a call's descriptor, payload flag and transport state. Each State owns one
 * final lock object for its users to synchronize on.
 */
package unnamed;

/** gRPC's client stream copy as its request sender reads it: the method's descriptor, payload flag and state. */
public class OutboundStream {
    public Descriptor descriptor;
    public boolean hasPayload;
    public State state;

    /** The method descriptor's full name. */
    public static class Descriptor {
        public String fullName;
    }

    /** The transport state, with the lock its users hold. */
    public static class State {
        public final Object lock = new Object();
    }
}
