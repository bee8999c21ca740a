package unnamed;

/** grpc's LoadBalancer.FixedResultPicker: a picker that always gives one result. */
public final class ConnectivityState extends SubchannelPicker {
    public final ConnectivityStatus result;

    public ConnectivityState(ConnectivityStatus result) {
        this.result = result;
    }
}
