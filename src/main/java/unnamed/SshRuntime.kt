/*
 * Keeps the SSH service's process-wide state and drives its connect flow. Setting service swaps
 * the command listener, show records each step and posts it to the notification, and SshEngine
 * runs the flow on one worker thread. Every stop goes through end() before the service's own stop
 * runs.
 */
package unnamed

import com.taldalio.service.SshVpnService

/**
 * The SSH service's process-wide state (SshServiceHolder): the running service, its foreground notification
 * (ServiceCommandTask 9) and the engine that runs the connect flow. While a service runs, its command listener
 * answers the tile and screen: the state when asked, and their stop (StopRequested) through ServiceTask2 kind 1.
 */
object SshRuntime {
  private var commands: TunnelController? = null

  @JvmStatic var service: SshVpnService? = null
    set(value) {
      field = value
      // The old listener is cancelled before a new one starts, so at most one answers; setting
      // null only cancels.
      commands?.subscription?.cancel()
      commands = value?.let { running -> TunnelController({ state }, { stop(running) }, null).also { it.start(running) } }
    }

  /**
   * Built on first use; show reads it only while a service is set.
   */
  val notifier = LazyValue { ServiceCommandTask(9).a() as CoreState }

  val engine = SshEngine()

  /** The notification's title: the name of the config started last. */
  @Volatile var title = ""

  /** The state the flow last reached (the tunnel's steps and the service's status). */
  @Volatile var state = ConnectionState.Disconnected

  /** Keeps the flow's [step] and shows it in the service's notification. */
  fun show(step: TunnelState) {
    // A step without a state changes neither state nor the notification.
    val reached = step.state ?: return
    state = reached
    if (service != null) notifier.value.postNotification(title, StateFormatter.format(reached), reached)
  }

  /** Ends the connect flow, telling the tile and screen: Stopping, then Disconnected. */
  private fun end() {
    LogBuffer.status.update(TunnelState.STOPPING)
    // Stopping is posted before the engine's teardown runs, and Stopped only after it returns.
    engine.stop()
    LogBuffer.status.update(TunnelState.STOPPED)
  }

  /** Stops the engine, then runs [stop] (the service's stopSelf) on the main thread. */
  fun finish(stop: VpnStopContinuation) {
    end()
    MainThread.post(stop)
  }

  /** The app's stop of [running]: the flow ends, then ServiceTask2 kind 1 stops the TUN and the service. */
  fun stop(running: SshVpnService) {
    end()
    ServiceTask2(running, 1).run()
  }

  /** Stops the connect flow and runs it again. */
  fun restart() {
    // Throws if no flow was ever set. stop closes the current session first, and start's own stop
    // call then finds nothing left to do.
    engine.stop()
    engine.start()
  }
}

typealias SshServiceHolder = SshRuntime

/** The Xray core's command tasks (ServiceCommandTask: 7 stops the core's loop). */
typealias CoreAction = ServiceCommandTask

/**
 * Runs the SSH connect flow (the mode's start path sets it: connect loop, login, TUN, SOCKS forward) on the
 * "SSH-Engine" thread; stop interrupts it, which the connect loop takes as a stop request.
 */
class SshEngine {
  @Volatile var flow: Runnable? = null
  @Volatile var worker: Thread? = null
  /** Ends the running flow's session (its gate, SOCKS forward and SSH connection); the flow sets it. */
  @Volatile var teardown: Runnable? = null

  fun start() {
    // The check comes before stop, so a start without a flow throws and leaves any running flow
    // alone.
    val task = checkNotNull(flow) { "No SSH config was started" }
    stop()
    worker = Thread(task, "SSH-Engine").also { it.start() }
  }

  fun stop() {
    // teardown is cleared after it runs, so a second stop does not close the same session twice.
    teardown?.run()
    teardown = null
    // Interrupting only signals the thread; the old thread may still be finishing when start
    // launches the next one.
    worker?.interrupt()
    worker = null
  }
}
