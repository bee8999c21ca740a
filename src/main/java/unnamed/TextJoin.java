/*
 * Both helpers write null parts as "null", e.g. join(null, 1, "x") gives "null1x".
 */
package unnamed;

/** String concatenation helpers. */
public final class TextJoin {
    private TextJoin() {
    }

    /** Appends the last two parts and gives the text. */
    public static String finish(StringBuilder sb, Object last, Object tail) {
        return sb.append(last).append(tail).toString();
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
