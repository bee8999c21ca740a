/*
 * Exposes a few label keys under short names and adapts TileCommand broadcasts for subscribers.
 * subscribe() wraps each command and its content in an Envelope. When the caller asked for the UI
 * thread, it moves delivery onto the main looper.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.core.ipc.Envelope

/**
 * The hotspot's and tile's labels and their message subscription: a subscriber gets every
 * command the app's parts broadcast ([TileCommand]); a command that reports a state carries that
 * [ConnectionState] as the envelope's payload, any other the command itself.
 */
object ZeroSight {
  @JvmField val HOTSPOT_NOTIFICATION_PORT: StringKey = AppLabels.HOTSPOT_NOTIFICATION_PORT
  @JvmField val HOTSPOT_NOTIFICATION_TITLE: StringKey = AppLabels.HOTSPOT_NOTIFICATION_TITLE
  @JvmField val BTN_STOP: StringKey = AppLabels.BTN_STOP
  @JvmField val QUICK_SETTINGS_START_FAILED: StringKey = AppLabels.QUICK_SETTINGS_START_FAILED

  @JvmStatic
  fun subscribe(context: Context, thread: CallbackThread, handler: (Envelope, Context) -> Unit): Subscription {
    val main = Handler(Looper.getMainLooper())
    return TileCommand.listen(context) { command, content, ctx ->
      val envelope = Envelope(command.connectionState() ?: command, content)
      // Only a call off the main thread is posted. One already on it, or any call for another
      // CallbackThread, runs the handler at once on the calling thread.
      if (thread == CallbackThread.Ui && Looper.myLooper() != Looper.getMainLooper()) main.post { handler(envelope, ctx) }
      else handler(envelope, ctx)
    }
  }
}
