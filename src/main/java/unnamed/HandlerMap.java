/*
 * Collects named bridge objects in insertion order. Because putAll overwrites an existing name in
 * place, that name keeps its first position but takes the latest value.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The JavaScript bridges by name; a later entry of the same name replaces the first. */
public final class HandlerMap {
    private final LinkedHashMap<String, Object> handlers = new LinkedHashMap<>();

    public void putAll(Map<String, ?> entries) {
        handlers.putAll(entries);
    }

    /** A copy that no later putAll changes. */
    public HandlerMap build() {
        HandlerMap built = new HandlerMap();
        built.handlers.putAll(handlers);
        return built;
    }

    public Map<String, Object> entries() {
        // This is a live read-only view, so later putAll calls on this map show through it.
        return Collections.unmodifiableMap(handlers);
    }
}
