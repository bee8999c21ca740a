/*
 * Holds a mutable reference to the wrapped transport subchannel, null until set.
 */
package unnamed;

/** gRPC ManagedChannelImpl's SubchannelImpl: the internal subchannel it wraps. */
public class SubchannelHandle {
    public TransportSubchannel subchannel;
}
