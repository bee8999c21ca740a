/*
 * Subclasses must supply getConfig and updateState; overriding pick is optional.
 */
package unnamed;

/**
 * grpc's ForwardingLoadBalancerHelper as LbStateWrapper extends it (R8 merged a picker's pick into it): the helper it
 * forwards to (getConfig) and the balancing-state update it takes.
 */
public abstract class PickerBase {
    /** A picker's pick; a plain helper has none. */
    public Object pick(PickArgs args) {
        // The message names the runtime class, so the failure shows which subclass was asked to
        // pick without overriding this.
        throw new UnsupportedOperationException(getClass().getName() + " does not pick");
    }

    public abstract void updateState(ChannelState state, SubchannelPicker picker);

    public abstract LbConfig getConfig();
}
