/*
 * Holds one mutable ChannelImpl reference, null until assigned.
 */
package unnamed;

/** gRPC ManagedChannelImpl's idle-exit task: its channel. */
public class IdleExitTask {
    public ChannelImpl channel;
}
