/*
 * Pairs a channel state with an untyped status; both fields are final and set once by the
 * constructor.
 */
package unnamed;

/** grpc's ConnectivityStateInfo: a subchannel's new state and, for TRANSIENT_FAILURE, the status that caused it. */
public final class StateInfo {
    public final ChannelState state;
    public final Object status;

    public StateInfo(ChannelState state, Object status) {
        this.state = state;
        this.status = status;
    }
}
