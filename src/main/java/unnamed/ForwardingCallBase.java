/*
 * Abstract base for client-call wrappers built on gRPC's ForwardingClientCall, carrying an int
 * kind fixed at construction.
 */
package unnamed;

import io.grpc.ForwardingClientCall;

/**
 * gRPC's ForwardingClientCall as the app's call wrappers extend it; the int is the kind the merged
 * wrapper classes were told apart by, kept for the callers' constructors.
 */
public abstract class ForwardingCallBase extends ForwardingClientCall {
    /**
     * Final, so it is set once by the subclass constructor and never changes.
     */
    public final int kind;

    protected ForwardingCallBase(int kind) {
        this.kind = kind;
    }
}
