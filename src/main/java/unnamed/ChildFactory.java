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
}
