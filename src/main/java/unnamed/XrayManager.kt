/*
 * Reports and acts on Xray connection steps. StateTracker stores each step's state, keeps the
 * session when connected and sends the step's tile command. IndexedTask and ErrorCallback run
 * follow-up work against the current service, and ModeHandlers registers every starter before the
 * table is read.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import com.alrevex.service.XrayVpnService

/** The step the Xray manager is at: restarting, running, or starting. */
val TunnelState.Companion.current: TunnelState
  get() {
    val holder = VpnCoreManager.stateHolder
    // Read under the holder's lock, as kind 29 writes it; restarting wins, so a running core with
    // a config still gives RECONNECTING.
    val restarting = synchronized(holder) { holder.restarting }
    return when {
      restarting -> RECONNECTING
      // Running alone is not enough: without a current config the step is still STARTING.
      VpnCoreManager.coreController.isRunning && holder.currentConfig() != null -> CONNECTED
      else -> STARTING
    }
  }

/** Tells the app's parts of a state step: it stores the state and sends the step's command. */
class StateTracker(val onState: (ConnectionState) -> Unit, val onError: ErrorCallback, val onStop: ErrorCallback) {
  var connectionState: ConnectionState = ConnectionState.Disconnected
  @Volatile var context: Context? = null
  /** The service, config and flag of the connected session (cleared by the core's stop). */
  var session: Any? = null
  var config: ConfigHolder2? = null
  var active: Boolean = false

  fun bind(context: Context?) {
    this.context = context
  }

  fun update(step: TunnelState) {
    val state = step.state
    // A step with no state stores nothing and skips onState, but its command is still sent below.
    if (state != null) {
      synchronized(this) {
        connectionState = state
        if (state == ConnectionState.Connected) {
          session = VpnCoreManager.getService()
          config = VpnCoreManager.stateHolder.currentConfig()
          active = true
        }
      }
      // Called after the lock is released, so the listener runs outside this tracker's lock.
      onState(state)
    }
    // Falls back to the service when no context was bound; with neither, no command is sent.
    val ctx = context ?: (VpnCoreManager.getService() as? Context)
    if (ctx != null) step.action?.send(ctx, "")
  }
}

/** Posts the Xray service's first foreground notification through the manager's notifier. */
class AppNotifier(val service: VpnService, val logger: LogSink) {
  fun start() {
    VpnCoreManager.notifierLazy.value.notifyStatus(
        VpnCoreManager.readStringSetting(), StateFormatter.format(ConnectionState.Connecting), ConnectionState.Connecting)
  }
}

/** Tasks posted after the Xray network wait: 28 restarts the core, 29 marks no restart wanted. */
class IndexedTask(val kind: Int) : ir0 {
  override fun a(): Any? {
    run()
    return UnitValue.INSTANCE
  }

  override fun run() {
    when (kind) {
      // A tunnel's stop steps (MainActivityTask kind 0): the DNS proxy started with the tunnel stops.
      23 -> DnsProxyNative.stop()
      // as? yields null when no service is up or it is of another class, and then nothing
      // restarts.
      28 -> (VpnCoreManager.getService() as? com.alrevex.service.XrayVpnService)?.restartCore()
      29 -> synchronized(VpnCoreManager.stateHolder) { VpnCoreManager.stateHolder.active = false }
      else -> throw IllegalStateException("no task of kind $kind")
    }
  }
}

/** An error report from the Xray state steps: kind 8 logs [onError]'s message, kind 9 also stops the service. */
class ErrorCallback(val kind: Int) {
  fun onError(message: String) {
    val service = VpnCoreManager.getService() as? XrayVpnService
    // The kind is checked even with no service: kinds 8 and 9 then do nothing, and an unknown kind
    // still throws.
    when (kind) {
      8 -> service?.log(message)
      9 -> service?.let {
        // Logged before shutdown, so the message is recorded first.
        it.log(message)
        it.shutdown()
      }
      else -> throw IllegalStateException("no error callback of kind $kind")
    }
  }
}

/** The start path of each connection mode (VpnStarter's table): the managers register in [Registry] when loaded. */
object ModeHandlers {
  val handlers: Map<ScopeFlags, ServiceStarter>
    get() {
      // Each read repeats these registrations before returning the shared registry map.
      VpnCoreManager.stateHolder // loads the Xray manager, which registers itself
      SshStarter.register()
      HysteriaStarter.register()
      return Registry.handlers
    }
}
