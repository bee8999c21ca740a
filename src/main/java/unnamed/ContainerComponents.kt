/*
 * Declares the component types the container's definitions build, most of them empty classes whose
 * only role is to be a distinct resolvable type. Two carry behaviour. AppSettings keeps one
 * settings flow in its companion. PingManager works out its server and target from the core
 * controller every time it is asked, so enabled(), server() and target follow the core's running
 * state without a stored copy.
 */
package unnamed

/*
 * Components the container registers (Dispatcher3 module kinds 1, 2, 4, 5, 8 and 16) that no code of the app reads a
 * member of: the definitions (CoreDefinitions, ServiceDefinitions, FactoryDefinitions) only build them. Each is the
 * bare type its definition hands out; callers that come to need members add them here.
 */

/** Kind 1: the start-up services. */
object StartupServices {
    /** The start-up services' registry (CoreDefinitions 0). */
    class Registry
}

/** Kind 1: the start-up preferences (CoreDefinitions 1). */
class StartupPreferences

/** Kind 1: one start-up request, a new one on every resolve (FactoryDefinitions 0). */
class StartupRequest

/** Kind 2 (DefaultRegistry): the notices (CoreDefinitions 2). */
class NoticeRepository

/** Kind 2 (DefaultRegistry): the sync components. */
object SyncComponents {
    /** Their store (CoreDefinitions 3). */
    class Store
}

/** Kind 2 (DefaultRegistry): the sync scheduler (CoreDefinitions 4). */
class SyncScheduler

/** Kind 4: the app settings (CoreDefinitions 10); [state] is the settings as last read (MainActivityTask kind 16). */
class AppSettings {
    /** The settings as last read (MainActivityProvider kind 22's router). */
    fun snapshot(): SettingsSnapshot = state.value

    /**
     * The flow lives in the companion, not the instance, so every AppSettings the container builds
     * reads the same state.
     */
    companion object {
        /** The container's settings. */
        @JvmStatic
        val instance: AppSettings
            get() = KoinHolder.container().get(AppSettings::class.java)

        /**
         * Starts as a snapshot of an empty map, so snapshot() has a non-null value even before
         * anything assigns the flow.
         */
        @JvmField
        val state: kotlinx.coroutines.flow.MutableStateFlow<SettingsSnapshot> =
            kotlinx.coroutines.flow.MutableStateFlow(SettingsSnapshot(emptyMap()))
    }
}

/** Kind 4: the theme settings (CoreDefinitions 11). */
class ThemeSettings

/** Kind 4: the subscriptions (CoreDefinitions 13). */
class SubscriptionStore

/** Kind 4: the connection history (CoreDefinitions 14). */
class ConnectionHistory

/** Kind 4: the app database (CoreDefinitions 17). */
@Suppress("ClassName")
class db

/** Kind 4: the routing rules (CoreDefinitions 20). */
class RuleStore

/** Kind 4: the clipboard helper (CoreDefinitions 22). */
class ClipboardHelper

/** Kind 4: the connectivity checker (CoreDefinitions 23). */
class ConnectivityChecker

/** Kind 4: the permission helper (CoreDefinitions 24). */
class PermissionHelper

/** Kind 4: the routes (CoreDefinitions 26). */
class RouteStore

/** Kind 4: the boot settings (CoreDefinitions 8). */
class BootSettings

/** Kind 5: the server pinger (ServiceDefinitions 1). */
class ServerPinger

/** Kind 5: the config parser (ServiceDefinitions 2). */
class ConfigParser

/** Kind 5: the server selector (ServiceDefinitions 3). */
class ServerSelector

/** Kind 5: the traffic statistics (ServiceDefinitions 5). */
class TrafficStats

/** Kind 5: one server-list request, a new one on every resolve (FactoryDefinitions 1). */
class ServerListRequest

/** Kind 8: the DNS settings (ServiceDefinitions 10). */
class DnsSettings

/** Kind 8: the DNS resolver (ServiceDefinitions 11). */
class DnsResolver

/** Kind 8: the proxy config builder (ServiceDefinitions 13). */
class ProxyConfigBuilder

/** Kind 8: the proxy configs (ServiceDefinitions 14). */
class ProxyConfigStore

/** Kind 8: the tunnel state (ServiceDefinitions 15). */
class TunnelStateHolder

/** Kind 16: the ping manager (ServiceDefinitions 21); TimeoutNotifier's ProbeConfig. */
class PingManager {
    /**
     * The "host:port" the connected session's ping measures: the server the Xray core connects to (VpnCoreManager's
     * startCore names the config's server as the core's domain), while the core runs; null otherwise.
     */
    fun server(): String? {
        // Read once into a local so the running check and the domain name in this call come from
        // the same controller object.
        val core = VpnCoreManager.coreController
        return core.domainName?.takeIf { core.isRunning && it.substringAfterLast(':').toIntOrNull() in 1..65535 }
    }

    /** The server's address (resolved by the ping, off the main thread); null: no ping. */
    val target: java.net.InetSocketAddress?
        get() = server()?.let { java.net.InetSocketAddress(it.substringBeforeLast(':').removeSurrounding("[", "]"), it.substringAfterLast(':').toInt()) }
    /**
     * Defaults to 5000 ms, that is five seconds.
     */
    @JvmField var intervalMs: Long = 5000L
    /** The running ping (StateDispatchFunction's default branch starts and stops it). */
    @JvmField @Volatile var task: PingTask? = null
    /**
     * Each manager starts with its own new LogBuffer, separate from the container's kind-12 log,
     * until something assigns this field.
     */
    @JvmField var logger: LogBuffer = LogBuffer()

    /** The ping's switch: on while there is a server to measure. */
    fun enabled(): Boolean = server() != null
}

/** Kind 16: the log uploader (ServiceDefinitions 20). */
class LogUploader
