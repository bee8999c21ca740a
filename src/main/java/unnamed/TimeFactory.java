/*
 * A single shared instance behind a private constructor.
 */
package unnamed;

/** Gson SqlTypesSupport factory copy. */
public final class TimeFactory {
    public static final TimeFactory FACTORY = new TimeFactory();

    private TimeFactory() {
    }
}
