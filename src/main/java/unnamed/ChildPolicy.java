/*
 * A mutable holder for switching between two balancers: currentLb serves while pendingLb waits,
 * and rebuild() swaps them using the state and picker stored here.
 */
package unnamed;

/**
 * grpc-core's GracefulSwitchLoadBalancer as LbStateWrapper (its helper) drives it: the current, pending and default
 * balancers, whether the current one is ready, the pending state and picker, and the channel's helper (config).
 */
public final class ChildPolicy {
    public final LbConfig config;
    public final LoadBalancer defaultLb;
    public LoadBalancer currentLb;
    public LoadBalancer pendingLb;
    public boolean ready;
    public ChannelState state;
    public SubchannelPicker picker;

    public ChildPolicy(LbConfig config, LoadBalancer defaultLb) {
        this.config = config;
        this.defaultLb = defaultLb;
        // Both slots start on defaultLb, so before any switch the current and pending balancers
        // are the same object.
        this.currentLb = defaultLb;
        this.pendingLb = defaultLb;
    }

    /** The swap: the pending balancer's state goes to the channel, and the pending balancer becomes the current one. */
    public void rebuild() {
        config.updateState(state, picker);
        // The channel gets the pending state and picker before the old current balancer is shut
        // down and replaced.
        currentLb.shutdown();
        currentLb = pendingLb;
        // Pending is reset to defaultLb, so a later rebuild with no new pending balancer makes
        // defaultLb current again.
        pendingLb = defaultLb;
    }
}
