/*
 * Each call builds the child balancer that works through the given helper.
 */
package unnamed;

/** grpc's LoadBalancer.Factory as SubchannelEntry uses it: a child balancer for the child's helper. */
public interface BalancerFactory {
    ChildBalancer create(PickerBase helper);
}
