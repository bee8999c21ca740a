/*
 * Turns server commands into local effects. RemoteCommand names the commands, AppExecutors runs
 * the work on daemon threads, and logFailure turns server failures into log lines. Configs, texts
 * and categories fetched through RemoteConfig are stored under versioned preference keys.
 * VpnControl maps commands to tile broadcasts or to Restart intents for whichever VPN service is
 * running.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.alrevex.service.XrayVpnService
import com.selnoza.service.HysteriaService
import com.taldalio.service.SshVpnService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** The remote commands CommandHandler takes; a command's name is its enum name upper-cased ("STOPVPN"). */
enum class RemoteCommand {
  CdnUpdate,
  ConfigUpdate,
  CategoryUpdate,
  AppConfigUpdate,
  AppTextUpdate,
  StartVpn,
  ReconnectVpn,
  RestartVpn,
  StopVpn,
  SyncFcmToken;

  companion object {
    /**
     * Lookups must use the upper-cased name: StopVpn is keyed as "STOPVPN".
     */
    @JvmField val byName: Map<String, RemoteCommand> = entries.associateBy { it.name.uppercase() }
  }
}

/** The app's background executor (daemon threads): remote commands, bridges, reporting. */
object AppExecutors {
  /**
   * A cached pool makes threads on demand and reclaims idle ones, and daemon status keeps them
   * from holding the process open.
   */
  @JvmField
  val executor: ExecutorService =
      Executors.newCachedThreadPool { r -> Thread(r, "AppExecutors").apply { isDaemon = true } }

  @JvmStatic fun execute(task: Runnable) = executor.execute(task)

  /** Runs an app task (TaskRunnable, the update search's steps) on the pool. */
  @JvmStatic fun execute(task: Task) = executor.execute { task.run() }

  /** AsyncRunner's name for [execute]. */
  @JvmStatic fun run(block: () -> Unit) = executor.execute(block)

  /** Cancels a scheduled job (a [TickHandle]) when there is one. */
  @JvmStatic fun cancel(job: Any?) {
    // null and any value that is not a TickHandle are ignored.
    if (job is TickHandle) job.cancel()
  }
}

typealias AsyncRunner = AppExecutors

/**
 * The config server as the remote commands ask it: the config list, the categories, the CDNs and the app's
 * texts. The app's gRPC config client answers it (bound by the container).
 */
interface RemoteConfig {
  fun fetchConfigs(): List<StoredConfig>

  fun fetchCategories(): List<GroupEntry>

  fun fetchTexts(): Map<String, String>

  /** The latest app version the server offers (the update check). */
  fun fetchVersion(): String

  /** The CDN addresses the start hands the services. */
  fun fetchCdns(): List<String>
}

/** Where the server's config list (the config store, "configs:v1") and the app's texts ([TEXTS]) are kept. */
class AppStore(@JvmField val configs: ConfigStoreImpl, @JvmField val remote: RemoteConfig) {
  fun saveTexts(texts: Map<String, String>) = configs.store.putString(TEXTS, JSONObject(texts).toString())

  fun texts(): Map<String, String> {
    // With no stored texts this returns an empty map; stored text that is not valid JSON throws
    // JSONException.
    val o = JSONObject(configs.store.getString(TEXTS) ?: return emptyMap())
    return o.keys().asSequence().associateWith { o.getString(it) }
  }

  companion object {
    const val TEXTS = "app_texts:v1"
  }
}

/**
 * A remote command's server work, on the executor: a failure (a server that is down, a call the server lacks) ends in
 * the error label in the app's log, as the other server calls end in theirs, instead of escaping the executor.
 */
inline fun logFailure(work: () -> Unit) {
  try {
    work()
  } catch (error: Exception) {
    // Catches Exception only, so Errors still propagate; a null message is handed to format as it
    // is.
    KoinHolder.container().get(LogSink::class.java).log(ConfigStore.format(AppLabels.ERROR, error.message).getText<String>())
  }
}

/** The config update: the server's config list replaces the stored one, and the repository publishes it (the page's list). */
object UpdatedConfig {
  @JvmStatic
  fun refresh(store: AppStore, remote: RemoteConfig) = logFailure {
    // Saving comes before the dispatch so refreshCache reads the new list. The fetch uses the
    // remote parameter, not store.remote.
    store.configs.save(remote.fetchConfigs())
    val repository = KoinHolder.container().get(ConfigRepository::class.java)
    Dispatcher.dispatch(Runnable { repository.refreshCache() })
  }
}

/** The text update: the server's texts replace the stored ones. */
object UpdateAppTextTask {
  @JvmStatic
  fun run(store: AppStore) = logFailure {
    // Fetch and save share one logFailure block, so a failed fetch leaves the stored texts
    // untouched.
    store.saveTexts(store.remote.fetchTexts())
  }
}

/** The config categories fetched from the server, a JSON array of {id, name, sorter, color} under [KEY]. */
class ProfileStore(@JvmField val store: PreferenceStore, @JvmField val remote: RemoteConfig) {
  /**
   * A failed fetch is logged, and the saved categories stay as they were.
   */
  fun refresh() = logFailure { save(remote.fetchCategories()) }

  fun save(categories: List<GroupEntry>) {
    // Each entry is serialized with toJson, and the array keeps list order.
    store.putString(KEY, JSONArray(categories.map { it.toJson() }).toString())
  }

  fun categories(): List<GroupEntry> = categories(store)

  companion object {
    const val KEY = "categories:v1"

    /** The categories [store] holds, in the server's order. */
    @JvmStatic
    fun categories(store: PreferenceStore): List<GroupEntry> {
      // A missing key gives an empty list; the index loop rebuilds the entries in stored order.
      val array = JSONArray(store.getString(KEY) ?: return emptyList())
      return (0 until array.length()).map { GroupEntry.fromJson(array.getJSONObject(it)) }
    }
  }
}

/** Stop, reconnect and restart of the running VPN, as the remote commands ask them. */
object VpnControl {
  /**
   * These three classes are the only ones restart checks.
   */
  private val services = listOf(XrayVpnService::class.java, HysteriaService::class.java, SshVpnService::class.java)

  /** The running service's controller stops it (the tile's Stop). */
  @JvmStatic fun stop(context: Context) = TileCommand.StopRequested.send(context, "")

  /** The running service's controller reconnects (Xray restarts its core; the others report their state). */
  @JvmStatic fun reconnect(context: Context) = TileCommand.RestartRequested.send(context, "")

  /** Each running VPN service is sent its Restart action. */
  @JvmStatic
  fun restart(context: Context) {
    // A null ActivityManager gives an empty list, so nothing restarts. Int.MAX_VALUE asks for
    // every service, though newer Android versions report only the app's own.
    @Suppress("DEPRECATION")
    val running =
        context.getSystemService(ActivityManager::class.java)?.getRunningServices(Int.MAX_VALUE).orEmpty()
            .map { it.service.className }
    for (service in services) {
      // Matching is by fully qualified class name: every running match gets its own Restart
      // intent, and if none is running nothing happens.
      if (service.name in running) {
        context.startService(Intent(context, service).setAction(ServiceAction.Restart.action))
      }
    }
  }
}
