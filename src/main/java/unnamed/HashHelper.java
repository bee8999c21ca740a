/*
 * Each mix adds one field's hash to acc and multiplies by the multiplier, and int overflow wraps.
 * For example, acc 1, value 5 and multiplier 31 give 186.
 */
package unnamed;

/** The steps of a data class's hashCode: add the field's hash to the running value, then multiply. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int mixString(int acc, String value, int multiplier) {
        // A null string counts as 0.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
