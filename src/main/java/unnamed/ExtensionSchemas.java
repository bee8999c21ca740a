/*
 * Exposes ExtensionHandlers' two instances as schemas, so FULL_SCHEMA is null exactly when full
 * is.
 */
package unnamed;

/** The lite and full extension schemas (ExtensionHandlers' under SchemaRegistry's names). */
public final class ExtensionSchemas {
    public static final ExtensionSchema LITE_SCHEMA = ExtensionHandlers.lite;
    public static final ExtensionSchema FULL_SCHEMA = ExtensionHandlers.full;

    private ExtensionSchemas() {
    }
}
