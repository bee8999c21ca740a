/*
 * Two static aliases copied from InstanceFactories at class load, so they keep whatever those
 * fields held then, null included.
 */
package unnamed;

/** The lite and full new-instance schemas (InstanceFactories' under SchemaRegistry's names). */
public final class MapSchemas {
    public static final MapSchema LITE_SCHEMA = InstanceFactories.lite;
    public static final MapSchema FULL_SCHEMA = InstanceFactories.full;

    private MapSchemas() {
    }
}
