/*
 * A process-wide map of setting values keyed by name, with a fallback chain for each key on reads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app settings received from the config, read by key; a key never set reads as its default. */
public final class SettingsRegistry {
    public static final SettingsRegistry settings = new SettingsRegistry();

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /** A key not set here reads the app's stored setting of its name (MMKV), a person's choice, then its default. */
    public final Object get(SettingKeys key) {
        Object value = values.get(key.name);
        // Only keys with a String default consult MMKV, since getString is the only lookup.
        // Example: webPageUrl, unset here, reads the stored string of that name, or else its empty
        // default.
        if (value == null && key.defaultValue instanceof String) {
            value = com.tencent.mmkv.MMKV.defaultMMKV().getString(key.name, null);
        }
        return value != null ? value : key.defaultValue;
    }

    public final void put(SettingKeys key, Object value) {
        // ConcurrentHashMap rejects null values, so putting null removes the key, and later reads
        // fall back again.
        if (value == null) {
            values.remove(key.name);
        } else {
            values.put(key.name, value);
        }
    }
}
