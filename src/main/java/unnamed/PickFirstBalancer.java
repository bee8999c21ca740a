/*
 * Holds the mutable state of a pick-first balancer whose subclasses supply the three abstract
 * hooks. Both state fields start IDLE, firstPass starts true and failureCount starts at zero, so a
 * fresh instance reads as idle at the start of its first pass with no failures counted.
 */
package unnamed;

import java.util.HashMap;

/**
 * grpc-core's PickFirstLeafLoadBalancer as its subchannel listener (SubchannelStateListener) drives it: the helper,
 * the address index, the subchannels by first address, the raw and concluded states, the pending reconnect and
 * connection tasks and the failure count of the pass over the addresses.
 */
public abstract class PickFirstBalancer extends LoadBalancer {
    public LocationCallbacks callbacks;
    public AddressIndex addressIndex;
    /**
     * Raw HashMap, so callers cast keys and values when they read them.
     */
    public final HashMap subchannels = new HashMap();
    public ChannelState rawState = ChannelState.IDLE;
    public ChannelState concludedState = ChannelState.IDLE;
    public TypedHolder reconnectTask;
    public TypedHolder connectionTask;
    public Object reconnectPolicy;
    public boolean firstPass = true;
    public int failureCount;

    public abstract void updateBalancingState(ChannelState state, SubchannelPicker picker);

    public abstract void updateHealthCheckedState(SubchannelData subchannelData);

    public abstract void scheduleBackoff();
}
