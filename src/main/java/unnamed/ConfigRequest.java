/*
 * A key and its default, which can also be tagged with a SettingType; the mutable type field stays
 * null when the two-argument constructor is used.
 */
package unnamed;

/** A config value asked for by key, with the value used when none is set. */
public final class ConfigRequest {
    public final String key;
    public final Object defaultValue;

    public ConfigRequest(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** A Firebase settings entry: its key, value type and default value. */
    public SettingType type;

    public ConfigRequest(String key, SettingType type, Object defaultValue) {
        // Chains to the two-argument constructor so that key and default are assigned in one
        // place.
        this(key, defaultValue);
        this.type = type;
    }
}
