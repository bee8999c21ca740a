/*
 * Drives an SSH-based VPN tunnel. It owns the SSH session, watches network availability and
 * retries the proxy connection with delays until it succeeds, is interrupted or the state reaches
 * 4. ServiceCallback instances and the StateNotifier report progress and log failures. The init
 * block registers a monitor on the session before any connection attempt.
 */
package unnamed

import android.net.ConnectivityManager

import com.taldalio.service.SshVpnService

import java.io.InterruptedIOException
import java.util.Vector
import kotlin.reflect.KClass

class VpnTunnel(
    val service: SshVpnService,
    val logger: LogSink,
    val config: TunnelConfig
) : SshConnectTarget {

    override val connector: OptionSource get() = factory as OptionSource
    override val connection: Connection get() = socket

    var sessionList: SessionStore? = null
    var closer: VpnStopContinuation? = null
    val socket = SshSession(config.host, config.port)
    val factory = config.factoryLoader.load() as ConnectionFactory
    val backoff = TypedHolder(SessionHelper(24))
    /**
     * connectLoop polls this while offline, passing its interval to its waiter between checks.
     */
    val network = NetworkWatcher(
        ConnectivityCheck(28, service.applicationContext.getSystemService(ConnectivityManager::class.java)),
        SleepFunctions.SLEEP,
        1000L
    )
    val stateMachine = StateNotifier(
        null,
        ServiceCallback(this, 0),
        LogReference(1, logger, LogSink::class.java, "log", "log(Ljava/lang/String;[Ljava/lang/Object;)V", 0, 2)
    )
    /**
     * Starts at 4, so connectLoop returns false at once unless the phase is changed first.
     */
    var state = 4

    /**
     * The monitor is added under the session lock. The transport and dispatcher, if present,
     * receive fresh copies of the monitor list so they include it; a copy does not see later
     * additions.
     */
    init {
        val monitor = TunnelMonitor(this)
        synchronized(socket) {
            socket.monitors.addElement(monitor)
            val transport = socket.transport
            if (transport != null) {
                val monitors = socket.monitors
                synchronized(transport) {
                    @Suppress("UNCHECKED_CAST")
                    transport.monitors = monitors.clone() as Vector<Any?>
                }
            }
            val dispatcher = socket.dispatcher
            if (dispatcher != null) {
                @Suppress("UNCHECKED_CAST")
                dispatcher.monitors = socket.monitors.clone() as Vector<Any?>
            }
        }
    }

    /** The flow's phase (MultiTaskAction's name for [state]): 1 connecting, 2 connected, 3 logged in; 4 stopped. */
    var phase: Int
        get() = state
        set(value) {
            state = value
        }

    /** The config the flow logs in and forwards with. */
    val params: TunnelParams get() = config

    /** The login and the SOCKS forward over the connected session. */
    val loop = TunnelLoop(socket)

    /** The SOCKS forward now open, if any. */
    var forwarding: DynamicForwarder? = null

    /** The tunnel's state and its log. */
    val log: VpnLogBroadcaster get() = stateMachine

    fun connect(): Boolean = connectLoop()

    fun onError(e: Throwable) = logError(e)

    fun logError(e: Throwable) {
        val desc = TextResolver.format(AppLabels.ERROR, e.message)
        val type: KClass<*> = String::class
        val text: String = when (type) {
            String::class -> desc.value as String
            CharSequence::class -> desc.resolve() as String
            else -> error("Type " + String::class + " not supported")
        }
        logger.log(text)
    }

    fun connectLoop(): Boolean {
        val onWaitCallback = ServiceCallback(this, 1)
        val closer = VpnStopContinuation(0, socket, SshSession::class.java, "close", "close()V", 0, 0, 23)
        val onSuccessCallback = ServiceCallback(this, 2)
        val connectLogic = VpnStopContinuation(0, this, VpnTunnel::class.java, "connectToProxy", "connectToProxy()V", 0, 0, 24)
        val h = backoff
        var attempt = 0
        // Loops until the state becomes 4. A successful connect returns true, and every other exit
        // returns false.
        while (state != 4) {
            val network = network
            if (!network.isAvailable()) {
                stateMachine.update(TunnelState.WAITING_FOR_NETWORK)
                // Wait until the network returns or the tunnel is stopped
                while (true) {
                    if (state != 4) {
                        if (network.isAvailable()) {
                            break
                        }
                        // A true result from the waiter keeps waiting; false ends the tunnel
                        // through the closer built for SshSession.close and returns false.
                        if (network.waiter.invoke(network.interval) as Boolean) {
                            continue
                        }
                    }
                    closer.invoke()
                    return false
                }
            }
            if (attempt < 0) {
                attempt = 0
            }
            // After three failed attempts the counter restarts and airplane mode is toggled
            val step = if (3 <= attempt) {
                RetryStep(0, 2000L, true)
            } else {
                // Attempt 0 connects at once, and attempts 1 and 2 wait 2000 ms. Attempt 3 waits
                // 2000 ms with the airplane toggle and restarts at 0, so the next failure sets
                // attempt to 1.
                RetryStep(attempt, if (attempt <= 0) 0L else 2000L, false)
            }
            if (step.toggleAirplaneMode) {
                TileCommand.AirplaneModeToggle.send(service, "")
            }
            val delayMs = step.delayMs
            val stepAttempt = step.attempt
            if (delayMs > 0L) {
                // The wait is logged only for a nonzero attempt, so the step after the airplane
                // toggle waits without a log line.
                if (stepAttempt > 0) {
                    onWaitCallback.invoke(delayMs)
                }
                // The backoff helper is given the delay; a false result closes the session and
                // ends the loop.
                if (!((h.payload as ConnectionMonitor).invoke(delayMs) as Boolean)) {
                    closer.invoke()
                    break
                }
            }
            stateMachine.update(TunnelState.CONNECTING)
            // connectToProxy is run through the continuation, and any exception it throws is
            // caught as this attempt's failure.
            val e = runCatching { connectLogic.invoke() }.exceptionOrNull()
            if (e == null) {
                return true
            }
            // Interruption is not retried: the session is closed and the loop ends.
            if (e is InterruptedIOException || e is InterruptedException) {
                closer.invoke()
                break
            }
            // Other failures go to ServiceCallback's error branch, which closes the session and
            // logs the message, and then the next attempt follows.
            onSuccessCallback.invoke(e)
            attempt = stepAttempt + 1
        }
        return false
    }

}
