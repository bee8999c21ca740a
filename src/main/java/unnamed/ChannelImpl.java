/*
 * A set of channel collaborators held as public fields, plus one static shutdown status; shutdown
 * is an AtomicBoolean so that flipping it is atomic across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** gRPC ManagedChannelImpl: the members its idle timer, resolver refresh and shutdown check use. */
public class ChannelImpl {
    /**
     * Static, so one value is shared by every instance.
     */
    public static ResolutionResult shutdownStatus;

    public Object lbHelper;
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public ChannelHolder delayedTransport;
    public LogChannel channelLogger;
    public ChannelStateManager stateManager;
    public BaseLogger2 inUseAggregator;
    public Object pendingCallsToken;
    public SyncContext syncContext;
    public boolean nameResolverStarted;
    public NameResolver nameResolver;

    public void shutdownResolverAndBalancer(boolean channelIsActive) {
        throw new UnsupportedOperationException("shutdownResolverAndBalancer");
    }

    public void exitIdleMode() {
        throw new UnsupportedOperationException("exitIdleMode");
    }
}
