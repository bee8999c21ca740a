/*
 * Static helpers for generated-style toString and hashCode: builder appends five parts in order,
 * and hashCombine defers to Util.combine.
 */
package unnamed;

/** Pieces of data class toString and hashCode. */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        // StringBuilder.append(Object) writes a null part as the text "null", e.g. builder("a",
        // null, "", "", "") holds "anull".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** (acc + hash of value) * multiplier; null hashes to 0. */
    public static int hashCombine(int acc, Object value, int multiplier) {
        return Util.combine(acc, value, multiplier);
    }
}
