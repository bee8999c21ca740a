/*
 * Stateless singleton: the private constructor leaves FACTORY as the only instance.
 */
package unnamed;

/** Gson SqlTypesSupport factory copy. */
public final class DateFactory {
    public static final DateFactory FACTORY = new DateFactory();

    private DateFactory() {
    }
}
