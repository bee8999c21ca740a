/*
 * Class with one method that moves a channel to a given connectivity state.
 */
package unnamed;

/** gRPC ConnectivityStateManager: moves a channel to a state. */
public class ChannelStateManager {
    public void gotoState(ChannelState state) {
        throw new UnsupportedOperationException("gotoState");
    }
}
