/*
 * An immutable column type identified only by its name string.
 */
package unnamed;

/** A column's storage type. */
public final class ColumnType {
    public final String name;

    public ColumnType(String name) {
        this.name = name;
    }
}
