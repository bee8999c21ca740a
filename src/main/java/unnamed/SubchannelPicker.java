package unnamed;

/** grpc's LoadBalancer.SubchannelPicker: what a balancer hands the channel to pick with. */
public abstract class SubchannelPicker {
}
