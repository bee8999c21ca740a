/*
 * A named option with a default value. The constructor is private, so instances come only from
 * memory or from the shared DEFAULT.
 */
package unnamed;

/** Glide Option copy: a named per-request option with a default. */
public final class Option {
    public final String key;
    public final Object defaultValue;

    /** The option with no key and no default. */
    public static final Option DEFAULT = new Option("", null);

    private Option(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static Option memory(String key, Object defaultValue) {
        return new Option(key, defaultValue);
    }
}
