/*
 * Builds the web page's grouped config list. GroupStates combines the repository's latest snapshot
 * items with the stored categories into a GroupState of GroupEntry and ItemEntry values.
 * GroupEntry converts to and from JSON.
 */
package unnamed

import org.json.JSONObject

/** A config category as the web page's config list shows it: its id, name, sorter (its place) and colour. */
class GroupEntry(@JvmField val id: Int, @JvmField val name: String?, @JvmField val sorter: Int, @JvmField val color: String?) {
    /**
     * putOpt skips a null name or colour, so those keys are left out instead of written as null;
     * id and sorter are always written.
     */
    fun toJson(): JSONObject = JSONObject().put("id", id).putOpt("name", name).put("sorter", sorter).putOpt("color", color)

    companion object {
        @JvmStatic
        fun fromJson(o: JSONObject) = GroupEntry(o.getInt("id"), o.optString("name", null), o.optInt("sorter"), o.optString("color", null))
    }
}

/** A config as the web page's config list shows it, in the category [groupId]. */
class ItemEntry(
    @JvmField val id: Int,
    @JvmField val groupId: Int,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val mode: String?,
    @JvmField val sorter: Int,
    @JvmField val icon: String?
)

/** The categories (as the server last gave them) and the configs to choose from (the server's, then this device's). */
class GroupState(@JvmField val groups: List<GroupEntry>, @JvmField val items: List<ItemEntry>)

/**
 * ConfigRepository's grouped view of its configs for GroupListBridge (DtGetConfigs): the configs of the snapshot the
 * repository last published, each in the category its `category` names by id, with the categories the remote
 * category command stored ([ProfileStore.KEY], in the same preference store as the configs). Null before the
 * repository has published a snapshot.
 */
class GroupStates(private val repository: ConfigRepository) {
    fun getValue(): GroupState? {
        // Returns null until the repository has published a snapshot.
        val snapshot = repository.snapshotState.value as ConfigSnapshot? ?: return null
        // Stored items come first, then local ones; an item present in both lists appears twice.
        val items = (snapshot.storedItems + snapshot.localItems).map {
            val config = it as ConfigModel
            // A category that is null or not an integer, for example "abc", maps to groupId -1.
            ItemEntry(config.id, config.category?.toIntOrNull() ?: -1, config.name, config.description, config.config.mode, config.sorter, config.icon)
        }
        return GroupState(ProfileStore.categories((repository.preferences as ConfigStoreImpl).store), items)
    }
}
