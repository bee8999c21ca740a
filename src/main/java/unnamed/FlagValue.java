/*
 * Looks up the flag in its source by name on every get and converts the result to the type of the
 * default.
 */
package unnamed;

/** A named measurement flag: the configured value from its source, else its default. */
public class FlagValue {
    public final String name;
    public final Object defaultValue;
    public final FlagSource source;

    public FlagValue(String name, Object defaultValue, FlagSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public Object get() {
        // A null source behaves like an unset flag and gives the default.
        Object value = source == null ? null : source.lookup(name);
        if (value == null) {
            return defaultValue;
        }
        // The default's runtime type picks the conversion: with a Long default, a configured "30"
        // becomes 30L, and text that is not a number throws NumberFormatException. A Boolean
        // default yields true only for "true" in any case.
        if (defaultValue instanceof Long) {
            return Long.valueOf(value.toString());
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(value.toString());
        }
        if (defaultValue instanceof Double) {
            return Double.valueOf(value.toString());
        }
        // Any other default, strings included, gets the value's text.
        return value.toString();
    }
}
