package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * The commands and states the app's parts (services, tile, screen) send each other as package-local
 * broadcasts ("key" = the command's [key], "content" = its argument). The ordinals are read by the
 * dispatchers: 1/7 connected, 2/10 disconnected, 3 connecting, 4 auth, 6 auth failed, 9 stopping,
 * 12 no network. A service sends [Connected] (7) as its session comes up and [Stopped] (10) as it ends
 * (StateDispatchFunction's session branch starts and stops the ads countdown on them); [Running] (1) is
 * the state a service answers with when asked.
 */
enum class TileCommand(@JvmField val key: String) {
  RegisterClient("REGISTER_CLIENT"),
  Running("RUNNING"),
  NotRunning("NOT_RUNNING"),
  Starting("STARTING"),
  Authenticating("AUTHENTICATING"),
  StopRequested("STOP_REQUESTED"),
  AuthFailed("AUTH_FAILED"),
  Connected("CONNECTED"),
  VoiceInteraction("VOICE_INTERACTION"),
  Stopping("STOPPING"),
  Stopped("STOPPED"),
  AirplaneModeRequest("AIRPLANE_MODE_REQUEST"),
  NoNetwork("NO_NETWORK"),
  AirplaneModeToggle("AIRPLANE_MODE_TOGGLE"),
  PingResult("PING_RESULT"),
  RestartRequested("RESTART_REQUESTED"),
  AdsTimerUpdated("ADS_TIMER_UPDATED");

  /** Broadcasts this command with [content] to the app's own receivers. */
  fun send(context: Context, content: String) {
    runCatching {
      val intent = Intent(ACTION).setPackage(context.packageName)
      intent.putExtra("key", key)
      intent.putExtra("content", content)
      context.sendBroadcast(intent)
    }
  }

  fun execute(context: Context, content: String) = send(context, content)

  /** The state this command reports, for the ones that report one. */
  fun connectionState(): ConnectionState? =
      when (this) {
        Running, Connected -> ConnectionState.Connected
        NotRunning, Stopped -> ConnectionState.Disconnected
        Starting -> ConnectionState.Connecting
        Authenticating -> ConnectionState.Auth
        AuthFailed -> ConnectionState.AuthFailed
        Stopping -> ConnectionState.Stopping
        NoNetwork -> ConnectionState.NoNetwork
        else -> null
      }

  companion object {
    const val ACTION = "com.core.ipc.INTERACTION"

    @JvmStatic
    fun send(command: TileCommand, context: Context) = command.send(context, "")

    @JvmStatic fun byKey(key: String?): TileCommand? = entries.firstOrNull { it.key == key }

    /** The command a state is reported with. */
    @JvmStatic
    fun of(state: ConnectionState): TileCommand =
        when (state) {
          ConnectionState.Connected -> Running
          ConnectionState.Disconnected -> NotRunning
          ConnectionState.Connecting -> Starting
          ConnectionState.Stopping -> Stopping
          ConnectionState.NoNetwork -> NoNetwork
          ConnectionState.Auth -> Authenticating
          ConnectionState.AuthFailed -> AuthFailed
        }

    /** Receives every command broadcast until the returned subscription is closed. */
    @JvmStatic
    fun listen(context: Context, handler: (TileCommand, String, Context) -> Unit): Subscription {
      val app = context.applicationContext ?: context
      val receiver =
          object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
              val command = byKey(intent.getStringExtra("key")) ?: return
              handler(command, intent.getStringExtra("content") ?: "", ctx)
            }
          }
      ReceiverCompat.register(app, receiver, IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED)
      return Subscription { runCatching { app.unregisterReceiver(receiver) } }
    }
  }
}

/** A registration that [close] (or [cancel]) undoes once. */
class Subscription(private val undo: () -> Unit) : AutoCloseable {
  @Volatile private var closed = false

  /** The hub this subscription's listener is registered with (TaskRunnable kind 7 removes it there). */
  lateinit var owner: ListenerHub

  override fun close() {
    if (closed) return
    closed = true
    undo()
  }

  fun cancel() = close()
}
