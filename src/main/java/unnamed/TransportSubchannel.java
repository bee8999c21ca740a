/*
 * Holds one subchannel's mutable connection state in public fields: the active and pending
 * transports, the live transports, the current ChannelState and a terminated flag. State starts at
 * IDLE. gotoState writes a new state and does nothing else, so telling anyone about the change is
 * left to its callers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

/** grpc-core's InternalSubchannel: the transports of one address group and its connectivity state. */
public final class TransportSubchannel {
    /** The address list with the current address's attributes. */
    public interface AddressIndex {
        AttributeSet currentAttributes();
    }

    /** The subchannel's connectivity state. */
    public static final class StateInfo {
        public ChannelState state = ChannelState.IDLE;
    }

    public Object reconnectPolicy;
    public Object shutdownReason;
    public ConnectionTransport activeTransport;
    public ConnectionTransport pendingTransport;
    /**
     * addressIndex, metrics, authority and executor are fixed at construction; every other field
     * may change.
     */
    public final AddressIndex addressIndex;
    public final ChannelMetrics metrics;
    public final String authority;
    public final Collection<ConnectionTransport> transports = new ArrayList<>();
    public final StateInfo stateInfo = new StateInfo();
    public final Executor executor;
    /**
     * Set true by SubchannelTask kind 2; nothing shown here resets it.
     */
    public boolean terminated;
    /** The transport to shut down after an address change, and the scheduled shutdown. */
    public ManagedTransport transportToShutdown;
    public Object shutdownTask;

    public TransportSubchannel(AddressIndex addressIndex, ChannelMetrics metrics, String authority, Executor executor) {
        this.addressIndex = addressIndex;
        this.metrics = metrics;
        this.authority = authority;
        this.executor = executor;
    }

    public static void gotoState(TransportSubchannel subchannel, ChannelState state) {
        subchannel.stateInfo.state = state;
    }
}
