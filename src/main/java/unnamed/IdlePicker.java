/*
 * A picker holding the balancer and target it was built with. Both are final and set once by the
 * constructor.
 */
package unnamed;

/** grpc-core's PickFirstLeafLoadBalancer.RequestConnectionPicker: an idle balancer's picker, which asks it to connect. */
public final class IdlePicker extends SubchannelPicker {
    public final PickFirstBalancer balancer;
    public final LoadBalancer target;

    public IdlePicker(PickFirstBalancer balancer, LoadBalancer target) {
        this.balancer = balancer;
        this.target = target;
    }
}
