/*
 * Gathers the small holders a connect screen works with. Events go into a blocking queue for the
 * screen to take, and navigation actions are appended to a shared list under that list's own lock.
 * Sounds play once and free their player. The reload callback is private and reached only through
 * the static refresh. The remaining types are value holders and aliases over coroutine and app
 * types.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** The connect screen's auth-failure hook: its UI [events], the sound switch and [player]; refresh reruns [reload]. */
class Cache(@JvmField val events: UiEvents, @JvmField val soundEnabled: () -> Any?, @JvmField val player: SoundPlayer,
            private val reload: () -> Unit) {
  companion object {
    /**
     * Static, so Java callers can run the private reload through it.
     */
    @JvmStatic fun refresh(cache: Cache) = cache.reload()
  }
}

/** UI events queued for the screen to take. */
class UiEvents {
  val queue = LinkedBlockingQueue<Any>()

  /**
   * The queue's capacity is Integer.MAX_VALUE, so in practice put does not wait.
   */
  fun send(event: Any) = queue.put(event)
}

/** Plays a raw sound resource once. */
class SoundPlayer(val context: Context) {
  fun play(resId: Int) {
    // create returns null when the resource cannot be prepared, and then nothing plays.
    MediaPlayer.create(context, resId)?.run {
      // Each call makes its own player and releases it when playback completes, so overlapping
      // calls play side by side.
      setOnCompletionListener { it.release() }
      start()
    }
  }
}

/** The event of a connection ending in [state] (AuthFailed: shows the paywall/auth screen). */
class PaywallEventEvent(val state: ConnectionState)

/** The reconnect dialog and where its actions go. */
class ReconnectionPolicy(@JvmField val dialog: Dialog, @JvmField val navigator: Navigator) {
  fun dismiss() = dialog.dismiss()
}

/** The screen's navigation actions, taken in order by the screen. */
class Navigator(@JvmField val actions: MutableList<Any>) {
  companion object {
    @JvmStatic fun emit(actions: MutableList<Any>, action: Any) {
      // Locks on the list itself, so readers that also synchronize on it see whole additions in
      // order.
      synchronized(actions) { actions.add(action) }
    }
  }
}

/** The screen actions (ViewAction2). */
typealias UiAction = ViewAction2

/** An action run only while [enabled]; its failures are the runner's to ignore. */
class GuardedAction(@JvmField val action: () -> Any?, @JvmField val enabled: Boolean)

/** A session's coroutine scope: its context. */
class SessionScope(@JvmField val context: CoroutineContext)

/** Keys of a coroutine context. */
object ContextKeys {
  /**
   * Job and ContinuationInterceptor are their own context keys; these fields let Java code pass
   * them to context.get.
   */
  @JvmField val JOB: CoroutineContext.Key<Job> = Job
  @JvmField val INTERCEPTOR: CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> = kotlin.coroutines.ContinuationInterceptor
  /** The dispatcher key (newCoroutineContext adds the default dispatcher when it is missing). */
  @JvmField val KIND_NINE: CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> = kotlin.coroutines.ContinuationInterceptor
}

typealias JobHandle = Job

/** One helper starts the app's named threads. */
typealias ThreadUtils = IntentUtils

/** The Xray core's network-return monitor (its stop ends the loop). */
typealias CoreMonitor = TunnelController
