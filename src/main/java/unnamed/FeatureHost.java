package unnamed;

/** The owner a Feature is bound to. */
public class FeatureHost {
}
