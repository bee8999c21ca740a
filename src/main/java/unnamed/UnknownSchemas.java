/*
 * Exposes the two schema objects held by ListHandlers as constants; the private constructor
 * prevents instances.
 */
package unnamed;

/** The lite and full list-field schemas (ListHandlers' under SchemaRegistry's names). */
public final class UnknownSchemas {
    public static final UnknownSchema LITE_SCHEMA = ListHandlers.lite;
    public static final UnknownSchema FULL_SCHEMA = ListHandlers.full;

    private UnknownSchemas() {
    }
}
