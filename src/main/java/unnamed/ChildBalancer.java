/*
 * A child balancer whose connect() is final and always calls requestConnection(), so subclasses
 * cannot change what connecting does.
 */
package unnamed;

/** A MultiChildLoadBalancer child's balancer: a LoadBalancer whose connect asks it for a connection. */
public abstract class ChildBalancer extends LoadBalancer {
    public final void connect() {
        requestConnection();
    }
}
