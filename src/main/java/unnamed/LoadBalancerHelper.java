/*
 * Holds only the default ChildFactory, which is final, set once by the constructor and not checked
 * for null.
 */
package unnamed;

/** grpc-core's AutoConfiguredLoadBalancerFactory: the provider of the default policy a channel starts with. */
public final class LoadBalancerHelper {
    public final ChildFactory defaultFactory;

    public LoadBalancerHelper(ChildFactory defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
