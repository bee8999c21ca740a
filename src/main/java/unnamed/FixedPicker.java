/*
 * Adds nothing but a constructor that passes the fixed status to its parent.
 */
package unnamed;

/** ConnectivityState (grpc's FixedResultPicker) under the name SubchannelEntry gives it. */
public final class FixedPicker extends ConnectivityState {
    public FixedPicker(ConnectivityStatus result) {
        super(result);
    }
}
