/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/** The default options of a ResourceDataLoader. */
public final class LoaderDefaults {
    public static final LoaderDefaults INSTANCE = new LoaderDefaults();

    private LoaderDefaults() {
    }
}
