/*
 * Holds only a kind number, set once at construction.
 */
package unnamed;

/** Glide's data-converter copy (ByteArrayLoader's converter), picked by kind. */
public class DataConverter {
    public final int kind;

    public DataConverter(int kind) {
        this.kind = kind;
    }
}
