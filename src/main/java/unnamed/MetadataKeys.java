/*
 * Holds metadata key constants; loggerName is typed Object though its value is a String.
 */
package unnamed;

/** Well-known metadata keys. */
public final class MetadataKeys {
    private MetadataKeys() {}

    /** The name of the logger to publish to, overriding the backend's. */
    public static final Object loggerName = "logger_name";
}
