/*
 * Base for features tied to one fixed host; each subclass decides whether it is enabled.
 */
package unnamed;

/** A feature bound to its host, enabled or not. */
public abstract class Feature {
    public final FeatureHost host;

    public Feature(FeatureHost host) {
        this.host = host;
    }

    public abstract boolean isEnabled();
}
