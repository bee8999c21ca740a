/*
 * Load balancer that forwards every call to a child balancer and swaps that child when a
 * resolution update names a different policy. acceptResolvedAddresses reads the policy from the
 * update, falling back to the helper's default factory with no config, replaces the child if
 * needed, then hands the addresses down with only the policy's own config. The current factory and
 * delegate are state shared across calls, and shutdown clears the delegate, so it must be the last
 * call.
 */
package unnamed;

public final class ConfigurableLoadBalancer extends LoadBalancer {
   public ChildFactory factory;
   public final LoadBalancerHelper helper;
   public final LocationCallbacks config;
   public LoadBalancer delegate;

   public ConfigurableLoadBalancer(LoadBalancerHelper helper, LocationCallbacks config) {
      this.helper = helper;
      this.config = config;
      ChildFactory factory = helper.defaultFactory;
      this.factory = factory;
      this.delegate = factory.newLoadBalancer(config);
   }

   @Override
   public final ResolutionResult acceptResolvedAddresses(ResolvedAddresses addresses) {
      PolicyConfig policy = (PolicyConfig)addresses.config;
      if (policy == null) {
         policy = new PolicyConfig(this.helper.defaultFactory, null);
      }

      Object policyConfig = policy.config;
      ChildFactory newFactory = policy.factory;
      ChildFactory currentFactory = this.factory;
      LocationCallbacks callbacks = this.config;
      ConnectivityState connecting;
      // The child is replaced when no factory is set or the policy names differ; the state is
      // reported as CONNECTING and the old child is shut down before the new one is built.
      if (currentFactory == null || !newFactory.getPolicyName().equals(this.factory.getPolicyName())) {
         connecting = new ConnectivityState(ConnectivityStatus.NONE);
         callbacks.updateState(ChannelState.CONNECTING, connecting);
         this.delegate.shutdown();
         this.factory = newFactory;
         // previous still holds the old child here, used only so the log line can name both class
         // names.
         LoadBalancer previous = this.delegate;
         this.delegate = newFactory.newLoadBalancer(callbacks);
         BaseLogger logger = callbacks.getLogger();
         Object[] args = new Object[2];
         args[0] = previous.getClass().getSimpleName();
         args[1] = this.delegate.getClass().getSimpleName();
         logger.logFormattedMessage(2, "Load balancer changed from {0} to {1}", args);
      }

      // The policy's config is logged on every update that carries one, whether or not the child
      // changed.
      if (policyConfig != null) {
         callbacks.getLogger().logFormattedMessage(1, "Load-balancing config: {0}", policyConfig);
      }

      LoadBalancer delegate = this.delegate;
      // The child gets the same addresses and attributes, but with the policy's config in place of
      // the whole policy object.
      ResolvedAddresses resolved = new ResolvedAddresses(addresses.addresses, addresses.attributes, policyConfig);
      return delegate.acceptResolvedAddresses(resolved);
   }

   @Override
   public final void handleResolutionResult(ResolutionResult result) {
      this.delegate.handleResolutionResult(result);
   }

   @Override
   public final void requestConnection() {
      this.delegate.requestConnection();
   }

   @Override
   public final void shutdown() {
      this.delegate.shutdown();
      this.delegate = null;
   }
}
