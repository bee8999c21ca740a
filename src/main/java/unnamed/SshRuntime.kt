package unnamed

import com.taldalio.service.SshVpnService

/**
 * The SSH service's process-wide state (SshServiceHolder): the running service, its foreground notification
 * (ServiceCommandTask 9) and the engine that runs the connect flow.
 */
object SshRuntime {
  @JvmStatic var service: SshVpnService? = null

  val notifier = LazyValue { ServiceCommandTask(9).a() as CoreState }

  val engine = SshEngine()

  /** Stops the engine, then runs [stop] (the service's stopSelf) on the main thread. */
  fun finish(stop: VpnStopContinuation) {
    engine.stop()
    MainThread.post(stop)
  }

  /** Stops the connect flow and runs it again. */
  fun restart() {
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
    val task = checkNotNull(flow) { "No SSH config was started" }
    stop()
    worker = Thread(task, "SSH-Engine").also { it.start() }
  }

  fun stop() {
    teardown?.run()
    teardown = null
    worker?.interrupt()
    worker = null
  }
}
