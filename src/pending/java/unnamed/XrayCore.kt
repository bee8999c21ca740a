package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.alrevex.config.ServerConfig
import com.alrevex.config.XrayProfile
import libv2ray.CoreCallbackHandler

/** What the core manager needs of the running Xray service. */
interface ServiceLifecycle

/** A mode's start path: the VPN starter hands it the config and the CDN list. */
interface ServiceStarter {
  fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>)

  fun start(context: Context, vpnConfig: XrayConfig, list: List<String>) = startService(context, vpnConfig, list)
}

/** The modes' start paths, registered by each manager when it loads. */
enum class RegistryKey(val mode: ScopeFlags) {
  XRAY(XrayProtocol.XRAY)
}

object Registry {
  private val starters = LinkedHashMap<RegistryKey, ServiceStarter>()

  @JvmStatic
  fun register(key: RegistryKey, starter: ServiceStarter) {
    synchronized(starters) { starters[key] = starter }
  }

  /** The start path of a connection mode, or null when none is registered. */
  @JvmStatic
  fun handlerFor(mode: ScopeFlags): ServiceStarter? =
      synchronized(starters) { starters.entries.firstOrNull { it.key.mode == mode }?.value }
}

/**
 * The service class a manager starts; as the notification's customizer it adds a Stop button
 * that sends that service its Stop action.
 */
class ServiceHolder(val serviceClass: Class<*>) : NotificationCustomizer {
  override fun customize(service: android.app.Service, builder: NotificationBuilder) {
    val stop = Intent(service, serviceClass).setAction(ServiceAction.Stop.action)
    val pending =
        android.app.PendingIntent.getService(
            service, 1, stop, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
    builder.addAction(com.dtdomau.pro.R.drawable.ic_stop, ConfigStore.get(AppLabels.BTN_STOP).text(), pending)
  }
}


/** Starts a service in the foreground where the platform asks for it. */
object ServiceLauncher {
  @JvmStatic
  fun start(context: Context, intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
    else context.startService(intent)
  }
}

/** A value made on first use by [initializer] (an [Action]). */
class LazyInitializer<T>(private val initializer: Action) {
  @Volatile private var made: Any? = null

  @Suppress("UNCHECKED_CAST")
  val value: T
    get() {
      made?.let { return it as T }
      return synchronized(this) { made ?: initializer.invoke().also { made = it } } as T
    }

  fun isInitialized(): Boolean = made != null
}

/** A config that can't be started. */
open class ConfigException(message: String) : IllegalArgumentException(message)

class InvalidConfigException(message: String) : ConfigException(message)

/** Reads the config model's text fields. */
object JsonHelper {
  /** The value, or null when it is null or blank. */
  @JvmStatic fun optionalString(value: String?): String? = value?.takeIf { it.isNotBlank() }

  /** The value; a missing or blank one is a [ConfigException] naming [field]. */
  @JvmStatic
  fun requiredString(value: String?, field: String): String =
      optionalString(value) ?: throw ConfigException("Missing $field")
}

/** The text a state is shown with (its label). */
object StateFormatter {
  @JvmStatic
  fun format(state: ConnectionState?): String = ConfigStore.get(labelOf(state ?: ConnectionState.Disconnected)).text()

  @JvmStatic
  fun labelOf(state: ConnectionState): StringKey =
      when (state) {
        ConnectionState.Connected -> AppLabels.STATE_CONNECTED
        ConnectionState.Connecting -> AppLabels.STATE_CONNECTING
        ConnectionState.Stopping -> AppLabels.STATE_STOPPING
        ConnectionState.NoNetwork -> AppLabels.STATE_NO_NETWORK
        ConnectionState.Auth -> AppLabels.STATE_AUTH
        ConnectionState.AuthFailed -> AppLabels.STATE_AUTH_FAILED
        ConnectionState.Disconnected -> AppLabels.STATE_DISCONNECTED
      }
}


/** One started Xray profile: the profile, its server and the runtime config the core runs. */
class ConfigHolder2(val profile: XrayProfile, val server: ServerConfig, val config: String) {
  val source: XrayProfile get() = profile
  val xrayConfig: XrayProfile get() = profile
  val serverConfig: ServerConfig get() = server
}

/**
 * The Xray manager's state: the connection state, the active config (the one running) and the
 * pending one (the one being started), whether a restart is under way, and the thread waiting
 * to restart.
 */
class ConfigStore2 {
  var state: ConnectionState? = null
  var activeConfig: ConfigHolder2? = null
  var pendingConfig: ConfigHolder2? = null
  var restarting: Boolean = false
  /** The restart thread that waits for the network ([setPending]). */
  @set:JvmName("assignPending")
  var pending: Thread? = null

  /** Whether a restart is wanted (read by the network wait, cleared when there is no session). */
  var active: Boolean
    get() = restarting
    set(value) {
      restarting = value
    }

  fun updateState(newState: ConnectionState) {
    synchronized(this) { state = newState }
  }

  fun currentState(): ConnectionState = synchronized(this) { state ?: ConnectionState.Disconnected }

  fun currentConfig(): ConfigHolder2? = synchronized(this) { activeConfig }

  fun current(): ConfigHolder2? = currentConfig()

  fun get(): ConfigHolder2? = currentConfig()

  fun set(tunnelState: TunnelState) {
    tunnelState.state?.let { updateState(it) }
  }

  /** Replaces the waiting restart thread, interrupting the one it replaces. */
  fun setPending(thread: Thread?) {
    val old = synchronized(this) { pending.also { pending = thread } }
    if (old != null && old !== thread) old.interrupt()
  }
}

/**
 * A step of the Xray connection: the state it sets, the command the tile and screen are sent,
 * and the log line.
 */
class TunnelState(val state: ConnectionState?, val action: TileCommand?, val messageKey: StringKey?) {
  val message: String get() = messageKey?.let { ConfigStore.get(it).text() } ?: ""

  companion object {
    @JvmField val STARTING = TunnelState(ConnectionState.Connecting, TileCommand.Starting, AppLabels.STATE_CONNECTING)
    @JvmField val CONNECTED = TunnelState(ConnectionState.Connected, TileCommand.Running, AppLabels.STATE_CONNECTED)
    @JvmField val RECONNECTING = TunnelState(ConnectionState.Connecting, TileCommand.Starting, AppLabels.CONNECTING)
    @JvmField val NO_NETWORK = TunnelState(ConnectionState.NoNetwork, TileCommand.NoNetwork, AppLabels.STATE_NO_NETWORK)
    @JvmField val STOPPING = TunnelState(ConnectionState.Stopping, TileCommand.Stopping, AppLabels.STOPPING)
    @JvmField val STOPPED = TunnelState(ConnectionState.Disconnected, TileCommand.Stopped, AppLabels.STATE_DISCONNECTED)
    @JvmField val FAILED = TunnelState(ConnectionState.Disconnected, TileCommand.NotRunning, null)
  }
}


/** Milliseconds of the monotonic clock. */
interface TimeSource {
  fun getElapsedRealtime(): Long

  companion object : TimeSource {
    override fun getElapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
  }
}

/** Whether the device has a validated-or-not internet network (kind 28 asks the system). */
class ConnectivityQuery(val kind: Int, val manager: ConnectivityManager?) {
  fun isConnected(): Boolean {
    val cm = manager ?: return false
    val network: Network = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(network) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }
}

/**
 * Polls [query] every [intervalMs]: [check] asks once; [waiter] sleeps one interval and says
 * whether to keep waiting (false once interrupted).
 */
class TimedPoller(val query: ConnectivityQuery, val clock: TimeSource, val intervalMs: Long) {
  var lastValue: Long = 0L

  fun check(): Boolean {
    lastValue = clock.getElapsedRealtime()
    return query.isConnected()
  }

  val waiter = Waiter()

  inner class Waiter {
    fun onEvent(since: Long): Any {
      return try {
        Thread.sleep(intervalMs)
        true
      } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        false
      }
    }
  }
}

/**
 * The Xray service's command receiver and restart loop: it answers the app's commands (state,
 * stop, restart) and, once the network drops and comes back while the core runs, restarts it.
 */
class TunnelController(
    val stateSupplier: () -> Any?,
    val stopAction: () -> Any?,
    val restartAction: (() -> Unit)?,
    val kind: Int = 0,
) {
  /** The Hysteria form: [onRegister] publishes the state, [onStop] stops. */
  constructor(onRegister: () -> Unit, onStop: () -> Unit) : this({ onRegister(); null }, onStop, null, 0)

  var loopHandle: Subscription? = null
  var subscription: Subscription? = null

  fun state(): ConnectionState = stateSupplier() as? ConnectionState ?: ConnectionState.Disconnected

  fun stop() {
    stopAction()
  }

  /** A command this controller does not handle itself: the state is published again. */
  fun fallback(command: TileCommand, context: Context) {
    TileCommand.of(state()).send(context, "")
  }

  /** Starts answering commands and watching the network for [context]'s service. */
  fun start(context: Context) {
    subscription?.cancel()
    subscription =
        TileCommand.listen(context) { command, _, ctx ->
          when (ServiceAction.fromCommand(command)) {
            ServiceAction.PublishState -> TileCommand.of(state()).send(ctx, "")
            ServiceAction.Stop -> stop()
            ServiceAction.Restart -> restartAction?.invoke() ?: fallback(command, ctx)
            ServiceAction.Delegate -> {}
            null -> {}
          }
        }
    loopHandle?.cancel()
    val restart = restartAction
    val cm = context.getSystemService(ConnectivityManager::class.java)
    if (restart != null && cm != null) {
      var lost = false
      val callback =
          object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
              lost = true
            }

            override fun onAvailable(network: Network) {
              if (lost) {
                lost = false
                restart()
              }
            }
          }
      runCatching { cm.registerDefaultNetworkCallback(callback) }
      loopHandle = Subscription { runCatching { cm.unregisterNetworkCallback(callback) } }
    }
  }

  fun attach(context: Context) = start(context)
}

/** The commands the VPN services take (intent actions) and what a broadcast command asks of them. */
enum class ServiceAction(val action: String) {
  Stop("com.dtdomau.pro.action.STOP"),
  Restart("com.dtdomau.pro.action.RESTART"),
  PublishState("com.dtdomau.pro.action.PUBLISH_STATE"),
  Delegate("com.dtdomau.pro.action.DELEGATE");

  companion object {
    @JvmStatic fun findProtocolEntry(action: String?): ServiceAction? = entries.firstOrNull { it.action == action }

    @JvmStatic
    fun fromCommand(command: TileCommand?): ServiceAction? =
        when (command) {
          null -> null
          TileCommand.RegisterClient -> PublishState
          TileCommand.StopRequested -> Stop
          TileCommand.RestartRequested -> Restart
          else -> Delegate
        }
  }
}

/** The Hysteria and SSH services' commands: the same intent actions as [ServiceAction]. */
enum class ServiceAction2 {
  Stop,
  Restart;

  companion object {
    @JvmStatic
    fun fromGid(action: String?): ServiceAction2? =
        when (ServiceAction.findProtocolEntry(action)) {
          ServiceAction.Stop -> Stop
          ServiceAction.Restart -> Restart
          else -> null
        }
  }
}

/** The Xray service's connection-log writer. */
class ServiceLogger : LogSink by LogBuffer() {
  fun write(message: String, vararg args: Any?) = log(message, *args)
}

/** The DNS server the Xray TUN uses when the config names none. */
object TunnelDefaults {
  const val remarksFallback = "1.1.1.1"
}
