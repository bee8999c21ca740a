/*
 * An immutable key and value pair; ConfigSnapshot.entries builds one for each setting it finds in
 * a map item.
 */
package unnamed;

/** One keyed value of the app config, as KeyedValueLookup indexes it. */
public final class ConfigEntry {
    public final String key;
    public final Object value;

    public ConfigEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
