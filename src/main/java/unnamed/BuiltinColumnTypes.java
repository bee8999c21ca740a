/*
 * Holds shared column type constants, each built from its type-name string; the class cannot be
 * instantiated.
 */
package unnamed;

/** The built-in column types. */
public final class BuiltinColumnTypes {
    public static final ColumnType text = new ColumnType("TEXT");
    public static final ColumnType blob = new ColumnType("BLOB");

    private BuiltinColumnTypes() {
    }
}
