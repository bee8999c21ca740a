/*
 * Non-instantiable class that exposes one shared instance through FACTORY.
 */
package unnamed;

/** Gson SqlTypesSupport factory copy. */
public final class TimestampFactory {
    public static final TimestampFactory FACTORY = new TimestampFactory();

    private TimestampFactory() {
    }
}
