/*
 * Gathers the main screen's small state-dispatch pieces: a gated dispatcher, descriptor element
 * checks, command kinds, the session clock and the periodic ping. PingRunnable reschedules itself
 * through Scheduler and ends its chain once PingManager's task is no longer its timer, so
 * replacing that task stops the old loop. GateDispatcher keeps only the newest request while
 * closed.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer

/** StateDispatchFunction case 0: a dispatcher that fires only while [enabled] and holds requests while closed. */
class DispatchGate(@JvmField val dispatcher: GateDispatcher, private val isEnabled: () -> Boolean) {
  fun enabled(): Boolean = isEnabled()
}

/** Delivers requests to [deliver] while [open]; while closed the latest request waits in [pending]. */
class GateDispatcher(private val deliver: (Any?) -> Unit) {
  @Volatile var open: Boolean = false
  @Volatile var pending: Any? = null

  fun dispatch(request: Any?) {
    // While closed, each request overwrites the last; nothing here delivers pending when open
    // turns true.
    if (open) deliver(request) else pending = request
  }

  /**
   * Unit is the request, so a trigger carries no data.
   */
  fun trigger() = dispatch(Unit)
}

/** StateDispatchFunction case 2's result slot. */
class FlagHolder {
  @Volatile var flag: Boolean = false
}

/** Whether element [index] of a described structure is optional (may be left out). */
fun ChannelSet.isSkipped(index: Int): Boolean = (this as? GeneratedDescriptor)?.optional?.getOrNull(index) == true

fun ChannelSet.entryAt(index: Int): DescriptorEntry = DescriptorEntry(this, index)

/** Element [index] of [owner]; active when the structure has it. */
class DescriptorEntry(private val owner: ChannelSet, private val index: Int) {
  // Descriptors that are not generated count every index as active. With elementsCount 3, index 2
  // is active and index 3 is not.
  fun isActive(): Boolean = owner !is GeneratedDescriptor || index < owner.elementsCount
}

/** The screen's status messages, newest in [queue]. */
class StatusMessages {
  @JvmField val queue = MutableLiveData<StatusMessage>()
}

/** StateDispatchFunction case 4's activity: the main screen. */
typealias MainActivity2 = com.quatanix.presentation.ui.MainActivity

/** What the screen runs for a command ([CommandKind.ACTION]) or hands a command's value to ([CommandKind.VALUE]). */
class CommandPanel {
  @JvmField val actions: MutableMap<TileCommand, Runnable> = ConcurrentHashMap()
  @JvmField val consumers: MutableMap<TileCommand, Consumer<String>> = ConcurrentHashMap()
}

/** How the screen takes a command: not at all (requests to the services), as an event, or with its value. */
enum class CommandKind {
  NONE,
  ACTION,
  VALUE
}

/**
 * Any command not named in the first two branches is treated as ACTION.
 */
val TileCommand.kind: CommandKind
  get() =
      when (this) {
        TileCommand.RegisterClient, TileCommand.StopRequested, TileCommand.RestartRequested -> CommandKind.NONE
        TileCommand.VoiceInteraction, TileCommand.AirplaneModeRequest, TileCommand.AirplaneModeToggle,
        TileCommand.PingResult -> CommandKind.VALUE
        else -> CommandKind.ACTION
      }

/** Runs a restart action (TunnelController.restartAction, StateDispatchFunction case 5). */
fun (() -> Unit).run() = invoke()

/** What runs beside a connected session: the connection-time countdown, the ping and the session clock. */
class SessionComponents(@JvmField val linkStats: AdsTimer, @JvmField val ping: PingManager, @JvmField val tracker: SessionTracker)

/** When the connected session started (elapsed realtime), 0 while stopped. */
class SessionTracker {
  @Volatile var startedAt: Long = 0L

  /** Starts the clock; [reset] restarts a clock already running. */
  fun start(context: Context, reset: Boolean) {
    // A running clock keeps its start unless reset is set, so repeated starts do not zero the
    // session time; context is not read.
    if (reset || startedAt == 0L) startedAt = SystemClock.elapsedRealtime()
  }

  fun stop() {
    startedAt = 0L
  }
}

/**
 * One ping of [quota]'s target (a TCP connect, timed): the result in ms goes out as TileCommand.PingResult and to the
 * log, and the next ping is scheduled while [timer] is still the running one (a round without a target, while the
 * core restarts, measures nothing). Kind 0 is the periodic ping.
 */
class PingRunnable(private val quota: PingManager, private val timer: PingTask, private val kind: Int) : Runnable {
  override fun run() {
    // A replaced or cleared task makes this runnable return without rescheduling, which ends the
    // old ping chain.
    if (quota.task !== timer) return
    val target = quota.target
    if (target != null) {
      val started = System.nanoTime()
      val ms = try {
        // The connect timeout is 5000 ms; a connect that takes 42 ms reports "42".
        Socket().use { it.connect(target, 5000) }
        ((System.nanoTime() - started) / 1_000_000).toString()
      } catch (e: java.io.IOException) {
        "00"
      }
      // Checked again after the blocking connect, which can take up to five seconds, so a stale
      // ping's result is not sent.
      if (quota.task !== timer) return
      TileCommand.PingResult.send(timer.context, ms)
      quota.logger.write(ConfigStore.format(AppLabels.PING_MESSAGE, ms).text())
    }
    // Rescheduled even without a target, so pinging resumes once a target appears; the new handle
    // replaces the timer's old one.
    timer.handle = Scheduler.schedule(quota.intervalMs, PingRunnable(quota, timer, kind))
  }
}
