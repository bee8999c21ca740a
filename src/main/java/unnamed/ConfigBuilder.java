package unnamed;

import java.util.LinkedHashMap;

/** Settings collected by name before they are frozen into a ConfigHolder4. */
public final class ConfigBuilder extends LinkedHashMap<String, Object> {
}
