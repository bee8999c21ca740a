/*
 * Subclasses must implement all four calls the channel makes: address updates and resolution
 * results come in, and connection requests and shutdown are commands.
 */
package unnamed;

/** grpc's LoadBalancer (the Balancer of the balancer configs) with the calls a channel makes on it. */
public abstract class LoadBalancer extends Balancer {
    public abstract ResolutionResult acceptResolvedAddresses(ResolvedAddresses addresses);

    public abstract void handleResolutionResult(ResolutionResult error);

    public abstract void requestConnection();

    public abstract void shutdown();
}
