/*
 * Null-aware equality and varargs string building over StringBuilder.
 */
package unnamed;

/** String building and equality helpers (kotlin Intrinsics copies). */
public final class StringUtils {
    private StringUtils() {}

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; otherwise the first argument's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // Each part goes through StringBuilder.append(Object), so a null part becomes "null".
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    public static String format(Object... parts) {
        // Does no formatting; it gives exactly what concat gives.
        return concat(parts);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) builder.append(part);
        return builder;
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call.
     */
    public static String build(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }
}
