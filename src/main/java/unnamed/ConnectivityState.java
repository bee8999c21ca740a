/*
 * A SubchannelPicker that holds one ConnectivityStatus, which never changes after construction.
 */
package unnamed;

/** grpc's LoadBalancer.FixedResultPicker: a picker that always gives one result. */
public class ConnectivityState extends SubchannelPicker {
    public final ConnectivityStatus result;

    public ConnectivityState(ConnectivityStatus result) {
        this.result = result;
    }
}
