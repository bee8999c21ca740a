/*
 * Freezes a builder's entries into a read-only map when it is constructed.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Settings frozen from a ConfigBuilder (later changes to the builder do not show). */
public final class ConfigHolder4 {
    public final Map<String, Object> values;

    public ConfigHolder4(ConfigBuilder builder) {
        // The LinkedHashMap copy keeps the builder's iteration order, and any put on the
        // unmodifiable wrapper throws.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(builder));
    }
}
