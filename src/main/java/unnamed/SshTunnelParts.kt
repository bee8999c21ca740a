/*
 * Carries the SSH tunnel's state and its loss handling. StateNotifier records each TunnelState,
 * hands it to SshRuntime.show, forwards its tile command and logs its message. TunnelMonitor
 * answers a lost transport by restarting the engine, unless the tunnel was stopped on purpose.
 */
package unnamed

/** The SSH connection (trilead's Connection: the project's Connection carries its members). */
typealias SshSession = Connection

/** The connect loop's retry step: which attempt, how long to wait first, and whether to toggle airplane mode. */
data class RetryStep(val attempt: Int, val delayMs: Long, val toggleAirplaneMode: Boolean)

/**
 * The SSH tunnel's state: [update] keeps it (SshRuntime shows it in the notification), sends its tile command through
 * [onCommand] and logs its message through [log].
 */
class StateNotifier(@Volatile var current: TunnelState?, val onCommand: (Any?) -> Any?, val log: LogReference) {
  fun update(state: TunnelState) {
    // current is set before the notification and command go out, so anything they trigger already
    // sees the new state.
    current = state
    SshRuntime.show(state)
    state.action?.let { onCommand(it) }
    val message = state.message
    // Empty messages are not logged; a message is logged as a format string with no arguments.
    if (message.isNotEmpty()) log.invoke(message, arrayOf())
  }
}

/** A bound reference to a LogSink's log(String, Object...). */
class LogReference(arity: Int, bound: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extraFlags: Int) :
    BaseFunction(arity, bound, owner, name, signature, flags, extraFlags) {
  fun invoke(message: String, args: Array<Any?>) = (receiver as LogSink).log(message, *args)
}

/** Told by the SSH transport when the connection is lost: the loss is logged and a running tunnel connects again. */
class TunnelMonitor(val tunnel: VpnTunnel) : com.trilead.ssh2.ConnectionMonitor {
  override fun connectionLost(reason: Throwable?) {
    // The teardown sets state 4, so a connection closed by a stop is neither logged nor restarted.
    if (tunnel.state == 4) return
    tunnel.logError(reason ?: IllegalStateException("Connection lost"))
    SshRuntime.restart()
  }
}
