/*
 * get and entries both skip items that are not maps. A map that holds the name with a null value
 * still wins and yields null.
 */
package unnamed

/**
 * The merged configuration: the local items, the stored ones and the remote ones. A setting is read from the
 * remote items first, then the stored, then the local ones; the first map item holding its name wins, else its
 * default applies.
 */
class ConfigSnapshot(
    @JvmField val localItems: List<*>,
    @JvmField val storedItems: List<*>,
    @JvmField val remoteItems: List<*>
) {
    /**
     * The empty snapshot: every get returns the setting's default.
     */
    constructor() : this(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())

    fun get(key: ConfigKey.Setting): Any? {
        for (items in arrayOf(remoteItems, storedItems, localItems)) {
            for (item in items) {
                // containsKey is used instead of a null check, so a key that is present but mapped
                // to null stops the search and yields null, not the default.
                if (item is Map<*, *> && item.containsKey(key.name)) {
                    return item[key.name]
                }
            }
        }
        return key.defaultValue
    }

    /**
     * The settings as keyed entries, lowest precedence first (a later entry with the same key replaces an earlier
     * one in KeyedValueLookup): local, stored, remote items, each list from its last item to its first, so a
     * lookup by key gives what [get] gives.
     */
    fun entries(): List<ConfigEntry> {
        val entries = ArrayList<ConfigEntry>()
        for (items in arrayOf(localItems, storedItems, remoteItems)) {
            // Each list is reversed because get lets the first item of a list win, so that item
            // must be added last. Example: remote items [{a:1},{a:2}] add a=2 and then a=1; the
            // later a=1 is kept, which matches get returning 1.
            for (item in items.asReversed()) {
                if (item is Map<*, *>) {
                    // Map keys become strings through toString, so a null key is stored as "null".
                    for ((name, value) in item) entries.add(ConfigEntry(name.toString(), value))
                }
            }
        }
        return entries
    }
}
