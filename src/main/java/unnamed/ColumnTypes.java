/*
 * Shortcut constants that alias the text and blob types from BuiltinColumnTypes.
 */
package unnamed;

public abstract class ColumnTypes {
    public static final ColumnType textType = BuiltinColumnTypes.text;
    public static final ColumnType blobType = BuiltinColumnTypes.blob;
}
