package unnamed;

/** grpc's LoadBalancer.Helper under the name LbStateWrapper gives it: a LocationCallbacks. */
public abstract class LbConfig extends LocationCallbacks {
}
