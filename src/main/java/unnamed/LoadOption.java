/*
 * Options can be made only through create; key and default are final, and since equals is not
 * overridden, LoadOptions finds a value only under the same instance.
 */
package unnamed;

/** Glide Option copy for model loaders: a named option with a default. */
public final class LoadOption {
    public final String key;
    public final Object defaultValue;

    private LoadOption(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static LoadOption create(String key, Object defaultValue) {
        return new LoadOption(key, defaultValue);
    }
}
