/*
 * Turns connection states into what users see and keeps the current one under a lock.
 * StateFormatter and TunnelState.message look their text up in ConfigStore each time they are
 * read, and ServiceHolder puts a Stop button on the service notification. ConfigStore2 holds the
 * state, the configs and the restart thread; the raw setter of pending is renamed on the JVM so it
 * does not clash with setPending, which also interrupts the thread it replaces.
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
import libv2ray.CoreCallbackHandler

class ServiceHolder(val serviceClass: Class<*>) : NotificationCustomizer {
  /** What runs beside a connected session (StateDispatchFunction's default branch); set by whoever makes the holder. */
  lateinit var components: SessionComponents

  /** Whether those components are started (Connected starts them, Stopped stops them). */
  @Volatile var running: Boolean = false

  override fun customize(service: android.app.Service, builder: NotificationBuilder) {
    val stop = Intent(service, serviceClass).setAction(ServiceAction.Stop.action)
    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent per service across calls;
    // FLAG_IMMUTABLE meets Android 12's need for an explicit mutability flag.
    val pending =
        android.app.PendingIntent.getService(
            service, 1, stop, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
    builder.addAction(com.dtdomau.pro.R.drawable.ic_stop, ConfigStore.get(AppLabels.BTN_STOP).text(), pending)
  }
}


object StateFormatter {
  /**
   * A null state reads as Disconnected.
   */
  @JvmStatic
  fun format(state: ConnectionState?): String = ConfigStore.get(labelOf(state ?: ConnectionState.Disconnected)).text()

  /**
   * The when covers every ConnectionState, so a new state fails to compile until it gets a label.
   */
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
      // Writes restarting with no lock of its own; callers that need a consistent value lock this
      // holder, as IndexedTask kind 29 does.
      restarting = value
    }

  fun updateState(newState: ConnectionState) {
    synchronized(this) { state = newState }
  }

  /**
   * Before any update, state is null and reads as Disconnected.
   */
  fun currentState(): ConnectionState = synchronized(this) { state ?: ConnectionState.Disconnected }

  fun currentConfig(): ConfigHolder2? = synchronized(this) { activeConfig }

  fun current(): ConfigHolder2? = currentConfig()

  fun get(): ConfigHolder2? = currentConfig()

  fun set(tunnelState: TunnelState) {
    // A step without a state leaves the stored one unchanged.
    tunnelState.state?.let { updateState(it) }
  }

  /** Replaces the waiting restart thread, interrupting the one it replaces. */
  fun setPending(thread: Thread?) {
    // The swap is done under the lock and the interrupt outside it; passing the same thread again,
    // or setting the first thread, interrupts nothing.
    val old = synchronized(this) { pending.also { pending = thread } }
    if (old != null && old !== thread) old.interrupt()
  }
}

class TunnelState(val state: ConnectionState?, val action: TileCommand?, val messageKey: StringKey?) {
  /** A text given in place of the key's (withMessage). */
  var text: String? = null
  /**
   * Order: the withMessage text, then the key's current text, then ""; FAILED, having no key,
   * gives "" unless it was given a text.
   */
  val message: String get() = text ?: messageKey?.let { ConfigStore.get(it).text() } ?: ""

  companion object {
    @JvmField val STARTING = TunnelState(ConnectionState.Connecting, TileCommand.Starting, AppLabels.STATE_CONNECTING)
    @JvmField val CONNECTED = TunnelState(ConnectionState.Connected, TileCommand.Connected, AppLabels.STATE_CONNECTED)
    @JvmField val RECONNECTING = TunnelState(ConnectionState.Connecting, TileCommand.Starting, AppLabels.CONNECTING)
    @JvmField val NO_NETWORK = TunnelState(ConnectionState.NoNetwork, TileCommand.NoNetwork, AppLabels.STATE_NO_NETWORK)
    @JvmField val STOPPING = TunnelState(ConnectionState.Stopping, TileCommand.Stopping, AppLabels.STOPPING)
    @JvmField val STOPPED = TunnelState(ConnectionState.Disconnected, TileCommand.Stopped, AppLabels.STATE_DISCONNECTED)
    @JvmField val FAILED = TunnelState(ConnectionState.Disconnected, TileCommand.NotRunning, null)
    /** The SSH connect loop's names for the same states. */
    @JvmField val CONNECTING = STARTING
    @JvmField val WAITING_FOR_NETWORK = NO_NETWORK

    /** [state] logged with [message] in place of its own text (the SSH flow's TunnelStatus.withMessage). */
    @JvmStatic
    fun withMessage(state: TunnelState, message: String): TunnelState =
        TunnelState(state.state, state.action, state.messageKey).also { it.text = message }
  }
}
