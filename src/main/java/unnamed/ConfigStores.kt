/*
 * Keeps config lists and remote settings as JSON strings in SharedPreferences, and converts
 * between the stored form and the form used to connect. StoredConfigList parses a JSON array into
 * StoredConfig items and caches the last parse; save writes the list and drops that cache.
 * ConfigSourceImpl and ConfigStoreImpl are two such lists under different keys, while
 * RemoteConfigSourceImpl keeps one object with one entry per setting. TaskLogUtil moves the
 * connection config between XrayConfig and JSON with Gson.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/** Where ConfigRepository's local items come from. */
interface ConfigSource

/** Where ConfigRepository's remote items come from. */
interface RemoteConfigSource

/** One load of a config list: its items, and whether the list was there to read. */
class ConfigLoadResult(@JvmField val items: ArrayList<StoredConfig>, @JvmField val complete: Boolean)

/** A config as kept in the store: [config] is its connection config as JSON (XrayConfig's fields). */
data class StoredConfig @JvmOverloads constructor(
    val id: Int,
    val name: String?,
    val description: String?,
    val category: String?,
    val config: String,
    /** The icon the web page shows beside it, and its place in its category. */
    val icon: String? = null,
    val sorter: Int = 0
)

/** A config the app can connect with: the stored entry with its connection config read. */
data class ConfigModel @JvmOverloads constructor(
    val id: Int,
    val name: String?,
    val description: String?,
    val category: String?,
    val config: XrayConfig,
    val icon: String? = null,
    val sorter: Int = 0
)

/** An error or status message for the screen, with how it reads. */
data class EventRecord(val message: String, val type: ResultCallback)

/** A remote setting: [value] is the one-entry map ConfigSnapshot reads settings from. */
class RemoteConfigEntry(@JvmField val key: String, @JvmField val value: Map<String, Any?>)

object TaskLogUtil {
    /**
     * Gson instances are thread-safe, so this one instance serves every conversion.
     */
    private val gson = Gson()

    /** The stored entry as a config to connect with. */
    @JvmStatic
    fun toModel(stored: StoredConfig): ConfigModel =
        ConfigModel(stored.id, stored.name, stored.description, stored.category,
            gson.fromJson(stored.config, XrayConfig::class.java) ?: XrayConfig(), stored.icon, stored.sorter)

    /** The config as it is stored. */
    @JvmStatic
    fun toStored(model: ConfigModel): StoredConfig =
        StoredConfig(model.id, model.name, model.description, model.category, gson.toJson(model.config), model.icon, model.sorter)

    /** OkHttp's TaskLogger under this name: a task's log line, and a duration as the log writes it. */
    @JvmStatic
    fun log(logger: java.util.logging.Logger, task: Task2, queue: TaskContext, message: String): Unit =
        throw UnsupportedOperationException("log")

    @JvmStatic
    fun formatDuration(nanos: Long): String = throw UnsupportedOperationException("formatDuration")
}

/** Reads and writes a list of configs kept as a JSON array under [key]; the list read last is kept until a forced load. */
open class StoredConfigList(@JvmField val prefs: SharedPreferences, private val key: String) {
    /**
     * Volatile so that a result parsed on one thread is seen on others; two loads that run at once
     * can still both parse.
     */
    @Volatile
    private var cached: ConfigLoadResult? = null

    fun loadSnapshot(force: Boolean): ConfigLoadResult {
        // Without force, the cached result is returned even if another writer changed the
        // preference behind this object.
        if (!force) cached?.let { return it }
        val raw = prefs.getString(key, null)
        val items = ArrayList<StoredConfig>()
        // complete is false when nothing is stored, and it is also set false when parsing fails.
        var complete = raw != null
        if (raw != null) {
            try {
                // A bad item ends the loop: items parsed before it are kept and complete becomes
                // false. Example: [{valid}, {no id}] gives one item with complete=false.
                val array = JSONArray(raw)
                for (i in 0 until array.length()) {
                    val o = array.getJSONObject(i)
                    // id and config are required, since getInt and getJSONObject throw when either
                    // is absent. The other strings become null when absent, and sorter defaults to
                    // 0.
                    items.add(StoredConfig(o.getInt("id"), o.optString("name", null), o.optString("description", null),
                        o.optString("category", null), o.getJSONObject("config").toString(), o.optString("icon", null), o.optInt("sorter")))
                }
            } catch (e: org.json.JSONException) {
                complete = false
            }
        }
        // Absent and failed reads are cached too, and stay cached until a forced load or a save.
        return ConfigLoadResult(items, complete).also { cached = it }
    }

    /** Replaces the stored list. */
    fun save(configs: List<StoredConfig>) {
        val array = JSONArray()
        for (c in configs) {
            // putOpt skips null values, so those fields stay absent and read back as null. config
            // must be JSON object text, or JSONObject throws before anything is written.
            array.put(JSONObject().put("id", c.id).putOpt("name", c.name).putOpt("description", c.description)
                .putOpt("category", c.category).put("config", JSONObject(c.config)).putOpt("icon", c.icon).put("sorter", c.sorter))
        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // load right after this sees the new list.
        prefs.edit().putString(key, array.toString()).apply()
        // Clearing the cache makes the next load that is not forced parse the list again.
        cached = null
    }
}

/** The configs the user added on this device (key "local_configs:v1"). */
class ConfigSourceImpl(prefs: SharedPreferences) : StoredConfigList(prefs, "local_configs:v1"), ConfigSource {
    /**
     * Every call maps all items to new ConfigModels; only the parse is cached.
     */
    fun load(force: Boolean): List<ConfigModel> = loadSnapshot(force).items.map(TaskLogUtil::toModel)
}

/** The configs fetched from the config server (key "configs:v1") and the selected one ("current_config_id:v1"). */
class ConfigStoreImpl(@JvmField val store: PreferenceStore) : StoredConfigList(store.prefs, "configs:v1"), ConfigStore {
    /** The selected config, or null when none is selected or the selected id is no longer listed. */
    fun current(): StoredConfig? {
        // The id is stored as a string, so a missing or non-numeric value means nothing is
        // selected.
        val id = store.getString(CURRENT_ID)?.toIntOrNull() ?: return null
        // Reads the cached list, so it sees this object's saves but not outside writes until a
        // forced load.
        return loadSnapshot(false).items.firstOrNull { it.id == id }
    }

    companion object {
        const val CURRENT_ID = "current_config_id:v1"
    }
}

/** The app settings last fetched from the server, a JSON object under "remote_config:v1", one entry per setting. */
class RemoteConfigSourceImpl(private val prefs: SharedPreferences) : RemoteConfigSource {
    @Volatile
    private var cached: List<RemoteConfigEntry>? = null

    fun load(force: Boolean): List<RemoteConfigEntry> {
        // The same caching rule as StoredConfigList: the last result is returned until a forced
        // load or a save.
        if (!force) cached?.let { return it }
        val entries = ArrayList<RemoteConfigEntry>()
        val raw = prefs.getString(KEY, null)
        if (raw != null) {
            try {
                val o = JSONObject(raw)
                // Each top-level key becomes one entry whose map holds only that key, which is the
                // shape ConfigSnapshot.get looks for. Example: {"a":1,"b":true} gives two entries,
                // {a=1} and {b=true}.
                for (name in o.keys()) entries.add(RemoteConfigEntry(name, mapOf(name to o.get(name))))
            } catch (e: org.json.JSONException) {
                // a damaged entry reads as no remote settings
            }
        }
        // The result is cached, including the empty one produced when nothing is stored or the
        // text does not parse.
        return entries.also { cached = it }
    }

    fun save(settings: Map<String, Any?>) {
        // Writes the whole object, so every setting that is not in the map is dropped.
        prefs.edit().putString(KEY, JSONObject(settings).toString()).apply()
        // Clearing the cache means the next load parses what was just written.
        cached = null
    }

    companion object {
        const val KEY = "remote_config:v1"
    }
}

/** VpnStarter's name for the repository. */
typealias ConfigRepositoryImpl = ConfigRepository

/** The config chosen to connect with, or null. */
fun ConfigRepository.selectedConfig(): ConfigModel? = currentConfig.value as ConfigModel?

/**
 * CommandHandler's CDN update: the update search's fetch (the configs, categories and CDNs), then the repository reads
 * its lists again (on the main thread, as setValue needs); a failure ends in the log.
 */
fun ConfigRepository.checkIfNeeded() = logFailure {
    // The fetch runs on the calling thread before the refresh is posted; if it throws, logFailure
    // catches the failure and no refresh is posted.
    AppUpdateSearch.fetchLists(KoinHolder.container().get(CommandHandler::class.java))
    Dispatcher.dispatch(Runnable { refreshCache() })
}
