/*
 * Exposes the two map-field schema instances as constants, read once from MapHandlers when this
 * class is initialised.
 */
package unnamed;

/** The lite and full map-field schemas (MapHandlers' under SchemaRegistry's names). */
public final class FieldCheckers {
    public static final FieldChecker LITE = MapHandlers.lite;
    public static final FieldChecker FULL = MapHandlers.full;

    private FieldCheckers() {
    }
}
