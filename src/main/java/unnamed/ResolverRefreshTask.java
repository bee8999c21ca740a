/*
 * Plain holder of one mutable channel reference, null until assigned.
 */
package unnamed;

/** gRPC ManagedChannelImpl's resolver refresh task: its channel. */
public class ResolverRefreshTask {
    public ChannelImpl channel;
}
