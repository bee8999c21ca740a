/*
 * Subclasses must implement refresh, which requests a fresh resolution.
 */
package unnamed;

/** gRPC NameResolver: asked to resolve again. */
public abstract class NameResolver {
    public abstract void refresh();
}
