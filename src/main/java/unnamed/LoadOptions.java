package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Glide Options copy: option values, each option's default where unset. */
public final class LoadOptions {
    public final Map<LoadOption, Object> values = new HashMap<>();

    /**
     * containsKey, not a null check, decides here, so an option explicitly set to null returns
     * null rather than its default.
     */
    public Object get(LoadOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
