/*
 * Runs one of three tunnel callbacks chosen by kind: sending a tile command to the VPN service,
 * logging a reconnect countdown, or closing the SSH session and logging the failure that caused
 * it.
 */
package unnamed

import kotlin.reflect.KClass

class ServiceCallback(
    val owner: VpnTunnel,
    val kind: Int
) : (Any?) -> Any? {

    // kind selects which of the tunnel callbacks this instance runs
    override fun invoke(p1: Any?): Any? {
        val owner = owner
        when (kind) {
            0 -> {
                val command = p1 as TileCommand
                command.send(owner.service, "")
                return Unit
            }
            1 -> {
                // The delay arrives in milliseconds and is logged in whole seconds, so 2000 logs
                // as 2 and 1500 as 1.
                val delay = p1 as Long
                val desc = TextResolver.format(AppLabels.RECONNECTING_IN, delay / 1000L)
                val type: KClass<*> = String::class
                val text: String = when (type) {
                    String::class -> desc.value as String
                    CharSequence::class -> desc.resolve() as String
                    else -> error("Type " + String::class + " not supported")
                }
                owner.logger.logLine(text)
                return Unit
            }
            else -> {
                // Kinds other than 0 and 1 take the failure as a Throwable.
                val cause = p1 as Throwable
                val session = owner.socket
                // The session is closed under its own lock, the same lock VpnTunnel's init holds
                // while changing the session's monitors.
                synchronized(session) {
                    session.closeWith(Throwable("Closed due to user request."))
                }
                val desc = TextResolver.format(AppLabels.ERROR, cause.message)
                val type: KClass<*> = String::class
                val text: String = when (type) {
                    String::class -> desc.value as String
                    CharSequence::class -> desc.resolve() as String
                    else -> error("Type " + String::class + " not supported")
                }
                owner.logger.logLine(text)
                return Unit
            }
        }
    }
}
