/*
 * Shared plumbing for the VPN services. Registry stores each connection mode's starter under a
 * RegistryKey and finds it again by comparing modes with equals. TunnelController subscribes to
 * tile commands and maps each one to a ServiceAction. When it has a restart action, it also
 * registers a default-network callback that restarts once the network is lost and comes back.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.alrevex.config.ServerConfig
import com.alrevex.config.XrayProfile

/** What the core manager needs of the running Xray service. */
interface ServiceLifecycle

/** A mode's start path: the VPN starter hands it the config and the CDN list. */
interface ServiceStarter {
  fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>)

  /**
   * start forwards to startService with the same arguments, so implementers override startService
   * only.
   */
  fun start(context: Context, vpnConfig: XrayConfig, list: List<String>) = startService(context, vpnConfig, list)
}

/** The modes' start paths, registered by each manager when it loads. */
enum class RegistryKey(val mode: ScopeFlags) {
  /**
   * Each entry holds its mode's singleton. Lookups compare with ==, which calls equals, and the
   * mode classes shown define equals by class, so any instance of a mode class finds its entry.
   */
  XRAY(XrayProtocol.XRAY),
  SSH_DIRECT(SshDirect.sshDirect),
  SSH_PROXY(VariantA.INSTANCE),
  SSL_DIRECT(VariantB.INSTANCE),
  SSL_PAYLOAD(VariantBoth.INSTANCE),
  SSH_DNSTT(SshDnsttTransport.SSH_DNSTT),
  HYSTERIA(HysteriaMode.HYSTERIA)
}

/**
 * An instance is a container module (DefaultRegistry.registry, filled by Dispatcher3 kind 2); the companion keeps
 * the modes' start paths.
 */
class Registry : DefinitionModule() {
  companion object {
    /**
     * LinkedHashMap keeps first-registration order, so handlerFor's first match and the order of
     * handlers follow it. Every read and write locks this map, and handlers returns a new map that
     * later registrations don't change.
     */
    private val starters = LinkedHashMap<RegistryKey, ServiceStarter>()

    @JvmStatic
    fun register(key: RegistryKey, starter: ServiceStarter) {
      // A second register for the same key replaces the earlier starter but keeps the key's place
      // in the order.
      synchronized(starters) { starters[key] = starter }
    }

    /** The start path of a connection mode, or null when none is registered. */
    @JvmStatic
    fun handlerFor(mode: ScopeFlags): ServiceStarter? =
        synchronized(starters) { starters.entries.firstOrNull { it.key.mode == mode }?.value }

    /** The registered start paths by connection mode. */
    @JvmStatic
    val handlers: Map<ScopeFlags, ServiceStarter>
      get() = synchronized(starters) { starters.entries.associate { it.key.mode to it.value } }
  }
}

/**
 * The service class a manager starts; as the notification's customizer it adds a Stop button
 * that sends that service its Stop action.
 */
/** Starts a service in the foreground where the platform asks for it. */
object ServiceLauncher {
  @JvmStatic
  fun start(context: Context, intent: Intent) {
    // From Android O on, a service started from the background must go through
    // startForegroundService and then call startForeground promptly, or the system stops it; older
    // versions use startService.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
    else context.startService(intent)
  }
}

/** A value made on first use by [initializer] (an [Action]). */
class LazyInitializer<T>(private val initializer: Action) {
  /**
   * Volatile, so a thread that sees a non-null value on the unlocked fast path also sees the
   * object fully built.
   */
  @Volatile private var made: Any? = null

  @Suppress("UNCHECKED_CAST")
  val value: T
    get() {
      made?.let { return it as T }
      // Checked again under the lock, so threads racing past the fast path run initializer only
      // once. A null result is never stored, so the next read calls initializer again.
      return synchronized(this) { made ?: initializer.invoke().also { made = it } } as T
    }

  /**
   * True only once initializer has returned a non-null value.
   */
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
/** One started Xray profile: the profile, its server and the runtime config the core runs. */
class ConfigHolder2(val profile: XrayProfile, val server: ServerConfig, val config: String) {
  /**
   * source and xrayConfig both return profile, and serverConfig returns server; the three getters
   * keep no state of their own.
   */
  val source: XrayProfile get() = profile
  val xrayConfig: XrayProfile get() = profile
  val serverConfig: ServerConfig get() = server
}

/**
 * The Xray manager's state: the connection state, the active config (the one running) and the
 * pending one (the one being started), whether a restart is under way, and the thread waiting
 * to restart.
 */
/**
 * A step of the Xray connection: the state it sets, the command the tile and screen are sent,
 * and the log line.
 */
/** Milliseconds of the monotonic clock. */
interface TimeSource {
  /**
   * elapsedRealtime counts from boot, including deep sleep, and ignores wall-clock changes, so the
   * difference of two readings is a true duration.
   */
  fun getElapsedRealtime(): Long

  companion object : TimeSource {
    override fun getElapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
  }
}

/** Whether the device has a validated-or-not internet network (kind 28 asks the system). */
class ConnectivityQuery(val kind: Int, val manager: ConnectivityManager?) {
  fun isConnected(): Boolean {
    // Each missing piece (manager, active network or capabilities) gives false instead of
    // throwing.
    val cm = manager ?: return false
    val network: Network = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(network) ?: return false
    // VALIDATED is not required, so a network that offers internet but failed validation still
    // counts as connected.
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
    // Taken before the query, so lastValue marks when the question was asked, not when it was
    // answered.
    lastValue = clock.getElapsedRealtime()
    return query.isConnected()
  }

  val waiter = Waiter()

  inner class Waiter {
    fun onEvent(since: Long): Any {
      return try {
        // Blocks the calling thread for the whole interval, then returns true, meaning keep
        // waiting.
        Thread.sleep(intervalMs)
        true
      } catch (e: InterruptedException) {
        // Catching InterruptedException clears the interrupt flag; setting it again lets code
        // further up the same thread still see the interruption.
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
  /** The Hysteria form: [onRegister] shows the notification again and gives the service's state, [onStop] stops. */
  constructor(onRegister: () -> Any?, onStop: () -> Unit) : this(onRegister, onStop, null, 0)

  var loopHandle: Subscription? = null
  var subscription: Subscription? = null

  /** The network loop's handle (the core stop's name for [loopHandle]). */
  var task: Subscription?
    get() = loopHandle
    set(value) {
      loopHandle = value
    }

  /**
   * Anything that isn't a ConnectionState, null included, reads as Disconnected.
   */
  fun state(): ConnectionState = stateSupplier() as? ConnectionState ?: ConnectionState.Disconnected

  fun stop() {
    stopAction()
  }

  /** A command this controller does not handle itself: the state is published again. */
  fun fallback(command: TileCommand, context: Context) {
    // Whatever command arrived, the reply is the command for the current state, sent with "" as
    // the second argument.
    TileCommand.of(state()).send(context, "")
  }

  /** Starts answering commands and watching the network for [context]'s service. */
  fun start(context: Context) {
    // The previous listener is cancelled first, so calling start again never leaves two listeners
    // answering.
    subscription?.cancel()
    subscription =
        TileCommand.listen(context) { command, _, ctx ->
          when (ServiceAction.fromCommand(command)) {
            // RegisterClient maps to PublishState, so a client that registers gets the current
            // state at once.
            ServiceAction.PublishState -> TileCommand.of(state()).send(ctx, "")
            ServiceAction.Stop -> stop()
            // invoke() returns Unit, never null, so fallback runs only when there is no restart
            // action.
            ServiceAction.Restart -> restartAction?.invoke() ?: fallback(command, ctx)
            ServiceAction.Delegate -> {}
            null -> {}
          }
        }
    loopHandle?.cancel()
    val restart = restartAction
    val cm = context.getSystemService(ConnectivityManager::class.java)
    if (restart != null && cm != null) {
      // Only a loss followed by a new network triggers a restart. Registering the callback reports
      // the current network through onAvailable straight away, and because lost is still false,
      // that first report is ignored.
      var lost = false
      val callback =
          object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
              lost = true
            }

            override fun onAvailable(network: Network) {
              if (lost) {
                // lost is cleared before restarting, so several onAvailable calls after one loss
                // restart only once. restart runs on the thread that delivers network callbacks.
                lost = false
                restart()
              }
            }
          }
      // If registering throws, start carries on; unregistering is wrapped the same way, so
      // cancelling loopHandle does not throw.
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
    /**
     * An action string matches only exactly; null or an unknown action gives null.
     */
    @JvmStatic fun findProtocolEntry(action: String?): ServiceAction? = entries.firstOrNull { it.action == action }

    @JvmStatic
    fun fromCommand(command: TileCommand?): ServiceAction? =
        when (command) {
          // Any command other than these three maps to Delegate; only a null command gives null.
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
  /**
   * Each logger owns the LogBuffer created with it; write passes the message and arguments to its
   * log unchanged.
   */
  fun write(message: String, vararg args: Any?) = log(message, *args)
}

/** The DNS server the Xray TUN uses when the config names none. */
object TunnelDefaults {
  /**
   * A compile-time constant, so Kotlin code that uses it gets the value inlined.
   */
  const val remarksFallback = "1.1.1.1"
}
