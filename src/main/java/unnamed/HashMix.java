/*
 * This is the same step as HashHelper, with the int added directly.
 */
package unnamed;

/** Steps of a data class's hashCode: (accumulated + field hash) * multiplier. */
public final class HashMix {
    private HashMix() {
    }

    public static int mixInt(int field, int accumulated, int multiplier) {
        // Integer.hashCode(x) is x, so this matches HashHelper.mixInt; for example, (0+7)*31 =
        // 217.
        return (accumulated + field) * multiplier;
    }

    public static int mixString(int accumulated, String field, int multiplier) {
        // A null field throws NullPointerException here.
        return (accumulated + field.hashCode()) * multiplier;
    }
}
