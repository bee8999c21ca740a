/*
 * Looks up colours in a map by each key's name and falls back to that key's default string.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** One set of theme colours from the app config; a colour it lacks reads as the key's default. */
public final class ThemeConfig {
    public final Map<String, ?> values;

    public ThemeConfig(Map<String, ?> values) {
        // A null map becomes an empty one, so get never reads from null.
        this.values = values != null ? values : Collections.<String, Object>emptyMap();
    }

    public final Object get(ThemeKeys key) {
        Object value = values.get(key.name);
        // A name that is present with a null value also reads as the default.
        return value != null ? value : key.defaultValue;
    }
}
