/*
 * A Feature whose isEnabled always returns false, whatever host it gets.
 */
package unnamed;

public final class DisabledFeature extends Feature {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DisabledFeature(FeatureHost featureHost) {
        super(featureHost);
    }
}
