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
    constructor() : this(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())

    fun get(key: ConfigKey.Setting): Any? {
        for (items in arrayOf(remoteItems, storedItems, localItems)) {
            for (item in items) {
                if (item is Map<*, *> && item.containsKey(key.name)) {
                    return item[key.name]
                }
            }
        }
        return key.defaultValue
    }
}
