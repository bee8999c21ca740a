package unnamed;

/** Makes the child load balancer a graceful-switch or subsetting balancer delegates to. */
public interface ChildFactory {
}
