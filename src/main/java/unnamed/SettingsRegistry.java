package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app settings received from the config, read by key; a key never set reads as its default. */
public final class SettingsRegistry {
    public static final SettingsRegistry settings = new SettingsRegistry();

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public final Object get(SettingKeys key) {
        Object value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }

    public final void put(SettingKeys key, Object value) {
        if (value == null) {
            values.remove(key.name);
        } else {
            values.put(key.name, value);
        }
    }
}
