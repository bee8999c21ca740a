/*
 * Support code for the Hysteria VPN service: string and thread helpers, the step enums, and a
 * dispatcher that turns each step into a service state, a tile command and an optional log line.
 * It also holds a retry counter, a liveness check, a SOCKS port probe, the tunnel session setup
 * and the client config builder. The pieces meet on HysteriaService: StatusHandler writes its
 * state and log, and RetryCondition reads its connected flag and current profile.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selnoza.service.HysteriaService
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Lets callers run an Action and get its result as call().
 */
fun Action.call(): Any? = invoke()

/** Shows [text] and [state] for [title] in the notification. */
fun CoreState.update(title: String, text: String, state: ConnectionState) = postNotification(title, text, state)

/** Starts a thread called [name] running [block]. */
fun newThread(name: String, daemon: Boolean, block: () -> Unit): Thread =
    Thread(block, name).also {
      // isDaemon is set before start, because it cannot change once the thread runs. A daemon
      // thread does not keep the JVM alive.
      it.isDaemon = daemon
      it.start()
    }

/**
 * Null, empty and whitespace-only strings all become null; for example, "  " gives null.
 */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** The value; a missing or blank one is a [ConfigException] naming [field]. */
fun String?.requireField(field: String): String = nullIfBlank() ?: throw ConfigException("Missing $field")

/** The app config a start intent carries ("vpn_config"), or null. */
fun Intent.readProfile(): XrayConfig? = IntentUtils.readXrayConfig(this)

/** The steps of the Hysteria service as it shows them. */
enum class ServiceEvent(val state: ConnectionState, val command: TileCommand) {
  // Each step carries the connection state and tile command that StatusHandler applies, and no log
  // text.
  Starting(ConnectionState.Connecting, TileCommand.Starting),
  Stopping(ConnectionState.Stopping, TileCommand.Stopping),
  Stopped(ConnectionState.Disconnected, TileCommand.Stopped),
}

/**
 * The states of the Hysteria session steps. STOPPING is the step ServiceTask kind 0 sends as tun2socks starts on the
 * TUN (the last step, after which the notification shows the service's state): the session is up there.
 */
enum class ServiceState(val state: ConnectionState, val command: TileCommand) {
  /**
   * CONNECTING and STARTING show the same state and command.
   */
  CONNECTING(ConnectionState.Connecting, TileCommand.Starting),
  STARTING(ConnectionState.Connecting, TileCommand.Starting),
  STOPPING(ConnectionState.Connected, TileCommand.Connected),
  CONNECTED(ConnectionState.Connected, TileCommand.Connected),
}

object StatusText {
  /**
   * Delegates to StateFormatter for the display text.
   */
  @JvmStatic fun describe(state: ConnectionState): String = StateFormatter.format(state)
}

typealias StateLabels = StatusText

/**
 * Tells the app of the Hysteria service's steps: the service's state is set, the tile and screen
 * get the step's command, and a step that carries text is logged.
 */
class StatusHandler(val service: HysteriaService) {
  fun dispatch(event: Any) {
    // Reduces every kind of step to a state, a command and an optional text. TunnelState text is
    // looked up in ConfigStore by messageKey, and any other event type throws
    // IllegalArgumentException.
    val (state, command, text) =
        when (event) {
          is ServiceEvent -> Triple(event.state, event.command, null)
          is ServiceState -> Triple(event.state, event.command, null)
          is TunnelState -> Triple(event.state, event.action, event.messageKey?.let { ConfigStore.get(it).text() })
          is StatusStep -> Triple(event.state.state, event.state.command, event.text)
          else -> throw IllegalArgumentException("Not a Hysteria step: $event")
        }
    // Only a non-null state replaces the service's state. The command is sent with an empty
    // string, and only present text is logged, so the enum steps log nothing.
    if (state != null) service.state = state
    command?.send(service, "")
    if (text != null) service.log.log(text)
  }

  fun publish(event: Any) = dispatch(event)
}

/** A step with the text it is logged with. */
class StatusStep(val state: ServiceState, val text: String) {
  companion object {
    /**
     * A Java-friendly factory that is the same as the constructor.
     */
    @JvmStatic fun create(state: ServiceState, text: String) = StatusStep(state, text)
  }
}

/** Sets the Hysteria service's state from a connection step. */
class HysteriaStateHolder(val service: HysteriaService) {
  fun set(step: TunnelState) = service.status().dispatch(step)
}

/** How many times a failed Hysteria session is started again before the service gives up. */
class RetryPolicy(val maxRetries: Int) {
  /**
   * Counts the retries used since the last reset, guarded by this object's lock.
   */
  private var used = 0

  /** True once the retries are used up; each call while not exhausted uses one. */
  fun isExhausted(): Boolean =
      synchronized(this) {
        // With maxRetries 2, calls return false, false, then true from then on. With maxRetries 0,
        // the policy is exhausted at once.
        if (used >= maxRetries) true
        else {
          used++
          false
        }
      }

  /**
   * Gives a new session the full allowance again.
   */
  fun reset() = synchronized(this) { used = 0 }

  /** The SSH set-up retry's check (MultiTaskAction asks [condition] with [argument]): whether a retry is left. */
  val condition: Any get() = RetryCondition(null, null, null, 2)
  val argument: Any get() = this
}

/** Error texts after which retrying makes no sense (the server refused the credentials). */
object ErrorPatterns {
  @JvmField val FATAL: List<Any> = listOf("auth", "unauthorized", "401", "invalid password")
}

/** True while [profile] is still the service's live session and [thread] was not interrupted (kind 1). */
class RetryCondition(val service: HysteriaService?, val profile: TunnelConfig2?, val thread: Thread?, val kind: Int) : Action {
  /**
   * The kind-1 check. service and thread must be non-null or !! throws. The profile is compared by
   * identity, so an equal but different profile object counts as stale.
   */
  override fun invoke(): Any = service!!.connected && service.currentProfile === profile && !thread!!.isInterrupted

  /** Kind 2, the SSH set-up retry: true while [argument] (a RetryPolicy) has a retry left (one is used). */
  operator fun invoke(argument: Any?): Any = !(argument as RetryPolicy).isExhausted()
}

/**
 * Whether the Hysteria client's SOCKS port accepts connections; [waiter] sleeps [intervalMs]
 * between checks and ends the wait after [timeoutMs] or on interrupt.
 */
class SocksGate(val host: String, val port: Int, val intervalMs: Long = 250L, val timeoutMs: Long = 30_000L) {
  /**
   * Returns intervalMs, the sleep length meant for waiter.accept.
   */
  val waitArgument: Long
    get() = intervalMs

  /**
   * Fixed when the gate is created, so the 30-second default counts from construction, not from
   * the first check.
   */
  private val deadline = System.currentTimeMillis() + timeoutMs

  /**
   * A connect that succeeds within intervalMs counts as ready. Any failure, such as a refusal or a
   * timeout, gives false, and use closes the socket either way.
   */
  fun isReady(): Boolean =
      runCatching { Socket().use { it.connect(InetSocketAddress(host, port), intervalMs.toInt()) } }.isSuccess

  val waiter = Waiter()

  inner class Waiter {
    fun accept(sleepMs: Long): Any {
      // Once the deadline has passed, returns false without sleeping.
      if (System.currentTimeMillis() >= deadline) return false
      return try {
        Thread.sleep(sleepMs)
        true
      } catch (e: InterruptedException) {
        // Restores the interrupt flag that catching the exception cleared, so code further up the
        // stack still sees it.
        Thread.currentThread().interrupt()
        false
      }
    }
  }
}

/** The setup the Hysteria TUN was opened with: its config, the DNS resolver, the tun2socks options. */
class TunnelSession2(val config: TunConfig, val resolver: Address?, val options: Tun2SocksOptions) {
  /** What runs before tun2socks: the DNS proxy towards [resolver]'s host. */
  val prelude: Prelude?
    get() = resolver?.let { Prelude(it.host) }

  class Prelude(val payload: String)
}

/** Starts the DNS proxy towards [host] before the TUN's traffic flows. */
object TunHelpers {
  /**
   * Delegates to AppPrefs.startDnsProxy.
   */
  @JvmStatic fun prepare(context: Context, host: String) = AppPrefs.startDnsProxy(context, host)
}

/** Runs a tunnel start step on its own thread; a failure goes to [onError] with its message. */
object TunnelStarter {
  @JvmStatic
  fun start(service: HysteriaService, profile: TunnelConfig2, step: Action, onError: Any): Thread =
      newThread("Hysteria-Tun2Socks", true) {
        try {
          // Only Exception is caught, so an Error ends the thread without reaching onError.
          // onError must be a one-argument function. A null message falls back to the exception's
          // toString().
          step.invoke()
        } catch (e: Exception) {
          @Suppress("UNCHECKED_CAST")
          (onError as (Any?) -> Any?).invoke(e.message ?: e.toString())
        }
      }
}

/** The Hysteria client's config (its JSON form) for one start. */
object HysteriaConfig {
  /**
   * The local SOCKS port the client listens on; it is also used in the socks5 listen address
   * below.
   */
  const val SOCKS_PORT = 10808

  @JvmStatic
  fun build(profile: TunnelConfig2): String {
    val json = JsonObject()
    json.addProperty("server", profile.server)
    json.addProperty("auth", profile.password)
    // The obfs block is added only when obfsPassword is non-empty, and its type is always
    // salamander.
    if (profile.obfsPassword.isNotEmpty()) {
      json.add("obfs", JsonObject().apply {
        addProperty("type", "salamander")
        add("salamander", JsonObject().apply { addProperty("password", profile.obfsPassword) })
      })
    }
    json.add("tls", JsonObject().apply {
      // insecure is true for "true" in any letter case or for "1". Anything else, such as "yes",
      // gives false.
      addProperty("insecure", profile.insecure.equals("true", true) || profile.insecure == "1")
      profile.ca.nullIfBlank()?.let { addProperty("ca", it) }
      // Splits on commas, trims each piece and drops empty ones; for example, "h2, http/1.1,"
      // gives ["h2","http/1.1"].
      profile.alpn.nullIfBlank()?.let { a -> add("alpn", JsonArray().apply { a.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { add(it) } }) }
    })
    val up = profile.upMbps.nullIfBlank()
    val down = profile.downMbps.nullIfBlank()
    // The bandwidth block is added only when at least one limit is set. For example, up "20" alone
    // gives {"up":"20 mbps"}.
    if (up != null || down != null) {
      json.add("bandwidth", JsonObject().apply {
        up?.let { addProperty("up", "$it mbps") }
        down?.let { addProperty("down", "$it mbps") }
      })
    }
    // hopInterval goes under transport.udp only when it is set, and its text is passed through
    // unchanged.
    profile.hopInterval.nullIfBlank()?.let { json.add("transport", JsonObject().apply { add("udp", JsonObject().apply { addProperty("hopInterval", it) }) }) }
    // The client always listens on loopback, so the SOCKS port is reachable only from this device.
    json.add("socks5", JsonObject().apply { addProperty("listen", "127.0.0.1:$SOCKS_PORT") })
    return json.toString()
  }
}

/** The Hysteria session run on the "Hysteria-Start" thread: it waits for the client, then opens the tunnel. */
class HysteriaSession(val service: HysteriaService) {
  fun run(profile: TunnelConfig2) {
    // Builds a kind-1 ServiceTask for this profile and invokes it directly.
    ServiceTask(service, profile, 1).invoke()
  }
}
