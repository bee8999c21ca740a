/*
 * Subclasses must supply schedule; scheduled starts false and config null until set.
 */
package unnamed;

/**
 * grpc-core's MultiChildLoadBalancer as its children's helper (LbStateWrapper kind 2) drives it: whether addresses are
 * being resolved (scheduled), the overall state update (schedule) and the channel's helper (config).
 */
public abstract class MultiChildBalancer extends LoadBalancer {
    public boolean scheduled;
    public LbConfig config;

    public abstract void schedule();
}
