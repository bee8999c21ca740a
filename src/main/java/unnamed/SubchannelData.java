/*
 * Tracks one subchannel's latest state and whether its current connection attempt has finished;
 * updateState keeps the two in step.
 */
package unnamed;

/** grpc-core's PickFirstLeafLoadBalancer.SubchannelData: a subchannel, its state and whether its attempt ended. */
public final class SubchannelData {
    public final AppUtils subchannel;
    /**
     * Starts IDLE with attempted false, the same pair updateState sets for IDLE.
     */
    public ChannelState state = ChannelState.IDLE;
    public boolean attempted;

    public SubchannelData(AppUtils subchannel) {
        this.subchannel = subchannel;
    }

    /** A READY or TRANSIENT_FAILURE state ends the connection attempt; IDLE starts a new one. */
    public static void updateState(SubchannelData data, ChannelState state) {
        data.state = state;
        // READY or TRANSIENT_FAILURE sets the flag and IDLE clears it; any other state leaves it
        // as it was, while the state itself is always stored.
        if (state == ChannelState.READY || state == ChannelState.TRANSIENT_FAILURE) {
            data.attempted = true;
        } else if (state == ChannelState.IDLE) {
            data.attempted = false;
        }
    }
}
