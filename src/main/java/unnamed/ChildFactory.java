/*
 * An abstract factory for a delegate balancer. Subclasses supply the policy name, the new balancer
 * and config parsing, and the final methods here only forward to those hooks.
 */
package unnamed;

import java.util.Map;

/**
 * Makes the child load balancer a graceful-switch or subsetting balancer delegates to (grpc's LoadBalancerProvider):
 * its policy name, a new balancer, and its parsed config.
 */
public abstract class ChildFactory {
    public abstract String policyName();

    public abstract Balancer newBalancer(BalancerHelper helper);

    public abstract ConfigResult parseConfig(Map config);

    public final String getPolicyName() {
        return policyName();
    }

    /** newBalancer for a helper that is a LocationCallbacks: the balancer is a LoadBalancer. */
    public final LoadBalancer newLoadBalancer(LocationCallbacks helper) {
        // This cast throws ClassCastException if newBalancer returns a Balancer that is not a
        // LoadBalancer for this helper.
        return (LoadBalancer) newBalancer(helper);
    }
}
