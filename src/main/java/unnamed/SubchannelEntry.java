/*
 * Tracks one address's child load balancer inside a MultiChildBalancer, with its latest picker and
 * connectivity state. An entry starts in CONNECTING with a FixedPicker holding NO_RESULT, and the
 * child is created through the factory with a wrapper around this entry.
 */
package unnamed;

public final class SubchannelEntry {

    public final MultiChildBalancer owner;

    public final ChildBalancer subchannel;

    public SubchannelPicker picker;

    public ChannelState state;

    public final MultiChildBalancer parent;

    public final Object address;

    public SubchannelEntry(MultiChildBalancer balancer, Object address, BalancerFactory factory) {
        this.parent = balancer;
        // owner and parent both refer to the same balancer.
        this.owner = balancer;
        this.picker = new FixedPicker(ConnectivityStatus.NO_RESULT);
        this.address = address;
        // The child is created before state is assigned, so state is still null while create runs.
        this.subchannel = factory.create(new LbStateWrapper(this));
        this.state = ChannelState.CONNECTING;
    }

    @Override
    public final String toString() {
        return "Address = " + this.address + ", state = " + this.state + ", picker type: " + String.valueOf(this.picker.getClass()) + ", lb: " + this.subchannel;
    }
}
