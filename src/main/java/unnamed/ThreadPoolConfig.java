/*
 * Collects settings fixed when built: two thread pools from AppUtils.createThreadPool, the io pool
 * created with false and the network pool with true, the shared Clock, a connector from the given
 * wrapper, and constant limits and caches.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolConfig {
    public final LruCache attributes;
    public final FirebaseUtils choiceChannelFactory;
    public final BufferPool cipherChoice;
    public final Clock clock;
    public final Connector connectorStreamFactory;
    public final int defaultMaxBytes;
    public final boolean defaultOffFlag;
    public final ExecutorService ioExecutor;
    public final int maxIdleTime;
    public final FlagProvider maxIoPriority;
    public final ExecutorService networkExecutor;
    public final int priorityLevel;
    public final int staleRetentionLevel;

    public ThreadPoolConfig(PolymorphicWrapper polymorphicWrapper) {
        this.ioExecutor = AppUtils.createThreadPool(false);
        this.clock = Clock.INSTANCE;
        this.networkExecutor = AppUtils.createThreadPool(true);
        this.maxIoPriority = new FlagProvider(3);
        Connector connector = (Connector) polymorphicWrapper.value;
        // A null wrapper value falls back to DefaultConnectors.defaultConnector.
        this.connectorStreamFactory = connector == null ? DefaultConnectors.defaultConnector : connector;
        this.choiceChannelFactory = FirebaseUtils.defaultSampler;
        this.cipherChoice = new BufferPool(12);
        this.defaultMaxBytes = 4;
        this.maxIdleTime = Integer.MAX_VALUE;
        this.priorityLevel = 20;
        this.staleRetentionLevel = 8;
        this.defaultOffFlag = true;
        this.attributes = new LruCache(7);
    }
}
