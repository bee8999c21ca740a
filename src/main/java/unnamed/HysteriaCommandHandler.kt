/*
 * Handles events for the service, with kind choosing the event: 0 stores a ConnectionState on the
 * service, 1 sends a TileCommand through it, and any other kind handles an error message string.
 * For an error, while the retry policy is not exhausted, it marks the tunnel as RECONNECTING and
 * restarts the process with the current config. Once the policy is exhausted, it may mark the
 * tunnel FAILED, then logs the formatted error and shuts the service down.
 */
package unnamed

import com.selnoza.service.HysteriaService

class HysteriaCommandHandler(
    service: HysteriaService,
    @JvmField val kind: Int
) : ActionConsumer {

    @JvmField
    val service: HysteriaService = service

    override fun invoke(value: Any?): Any? {
        val done = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val state = value as ConnectionState
                service.connectionState = state
                return done
            }
            1 -> {
                val command = value as TileCommand
                command.send(service, "")
                return done
            }
            else -> {
                val message = value as String
                // When config is null, no restart happens and the state stays RECONNECTING.
                if (!(service.retryPolicy.value as RetryPolicy).isExhausted()) {
                    service.stateHolder().set(TunnelState.RECONNECTING)
                    val config = service.config
                    if (config != null) {
                        service.applyConfig(config)
                        val current = service.config
                        if (current != null) {
                            // The order of the restart matters: the worker thread is interrupted
                            // and cleared, the process is stopped and running is reset before
                            // startProcess runs with the config read again after applyConfig.
                            val worker = service.workerThread
                            worker?.interrupt()
                            service.workerThread = null
                            service.stopProcess()
                            service.running = false
                            service.startProcess(current)
                        }
                    }
                } else {
                    // If the message contains any FATAL pattern, checked through
                    // TextUtils2.contains with true, the tunnel is marked FAILED; in both cases
                    // the error is then logged and the service shut down.
                    if (ErrorPatterns.FATAL.any { TextUtils2.contains(message, it as String, true) }) {
                        service.stateHolder().set(TunnelState.FAILED)
                    }
                    val buffer = service.logBuffer
                    val formatted = ConfigStore.format(AppLabels.ERROR, message)
                    val type = Reflection.kClass(String::class.java)
                    if (type == Reflection.kClass(String::class.java)) {
                        val text = formatted.text
                        // If the formatted text is null, throwNpe is raised instead of logging,
                        // and shutdown is not reached.
                        if (text != null) {
                            buffer.log(text)
                            service.shutdown()
                            return done
                        }
                        Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                    } else if (type != Reflection.kClass(CharSequence::class.java)) {
                        Preconditions.throwIllegalState(StringUtils.concat("Type ", Reflection.kClass(String::class.java), " not supported"))
                    } else {
                        val sequence = formatted.asCharSequence()
                        if (sequence != null) {
                            buffer.log(sequence as String)
                            service.shutdown()
                            return done
                        }
                        Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                    }
                    return null
                }
                return done
            }
        }
    }
}
