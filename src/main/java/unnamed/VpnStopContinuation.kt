/*
 * A bound function reference whose invoke runs one of many actions on its receiver, selected by
 * state. The secondary constructor binds an SshVpnService's stopSelf with state 18. Most states
 * call one stop, dismiss or refresh method and return the Unit value, while states 9, 10 and 19
 * return a value. State 15 tears the core down in a fixed order. The default state connects an SSH
 * connection: it races the connector's socket tasks, installs the winning socket, then initializes
 * the transport and waits for key exchange.
 */
package unnamed

import com.dtdomau.pro.R
import com.taldalio.service.SshVpnService
import com.trilead.ssh2.crypto.CryptoWishList
import com.alrevex.service.XrayVpnService
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Vector
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/** Bound function reference; [state] selects which receiver method is run. */
class VpnStopContinuation(
    arity: Int,
    bound: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    @JvmField val state: Int
) : BaseFunction(arity, bound, owner, name, signature, flags, extraFlags), ir0 {

    /**
     * a() is the ir0 entry point and only forwards to invoke().
     */
    override fun a(): Any? = invoke()

    /**
     * Binds stopSelf on the given service with state 18, so invoke takes the stopSelf branch.
     */
    constructor(service: SshVpnService) : this(0, service, SshVpnService::class.java, "stopSelf", "stopSelf()V", 0, 0, 18)

    /**
     * Teardown order: the server thread is interrupted and cleared, the tracker is unbound and the
     * state set to STOPPING, and a stop-loop thread is started only while the controller still
     * runs. Then the shutdown is dispatched, the session task cancelled and the tracker fields
     * cleared. STOPPED is set last, so observers see it only after the teardown.
     */
    private fun stopCore(): Any? {
        val thread = VpnCoreManager.serverThread
        thread?.interrupt()
        VpnCoreManager.serverThread = null
        val tracker = VpnCoreManager.stateTracker
        tracker.bind(null)
        val holder = VpnCoreManager.stateHolder
        holder.set(TunnelState.STOPPING)
        if (VpnCoreManager.coreController.isRunning) {
            ThreadUtils.startThread("Xray-StopLoop", CoreAction(7), 6)
        }
        val coreState = VpnCoreManager.notifierLazy.value as CoreState
        Dispatcher.dispatch(ShutdownTask(coreState, false))
        val session = VpnCoreManager.coreSession
        if (session != null) {
            val task = session.task
            task?.cancel()
            session.task = null
            VpnCoreManager.coreSession = null
        }
        // Each tracker field is cleared under the tracker's lock, the same lock that state 10
        // holds when it reads connectionState.
        synchronized(tracker) {
            tracker.session = null
        }
        synchronized(tracker) {
            tracker.config = null
        }
        synchronized(tracker) {
            tracker.active = false
        }
        holder.set(TunnelState.STOPPED)
        return UnitValue.INSTANCE
    }

    private fun closeOnUserRequest(): Any? {
        val connection = receiver as Connection
        synchronized(connection) {
            // Closes the connection while holding its lock, with a throwable that names the user
            // request as the reason.
            connection.close(Throwable("Closed due to user request."))
        }
        return UnitValue.INSTANCE
    }

    override fun invoke(): Any? {
        when (state) {
            0 -> {
                // States 0 and 1 both refresh the receiver Cache and return Unit.
                Cache.refresh(receiver as Cache)
                return UnitValue.INSTANCE
            }
            1 -> {
                Cache.refresh(receiver as Cache)
                return UnitValue.INSTANCE
            }
            2 -> {
                val cache = receiver as Cache
                val events = cache.events
                // The auth-failure event is sent before the disconnect event, and the auth error
                // sound plays only when soundEnabled returns true.
                events.send(PaywallEventEvent(ConnectionState.AuthFailed))
                events.send(DisconnectEvent.INSTANCE)
                if (cache.soundEnabled.invoke() as Boolean) {
                    cache.player.play(R.raw.auth_error)
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                (receiver as ReconnectionPolicy).dismiss()
                return UnitValue.INSTANCE
            }
            4 -> {
                (receiver as ReconnectionPolicy).dismiss()
                return UnitValue.INSTANCE
            }
            5 -> {
                val policy = receiver as ReconnectionPolicy
                policy.dialog.hide()
                val navigator = policy.navigator
                val action = UiAction.OpenVoiceInputSettingsDialog
                Navigator.emit(navigator.actions, action)
                return UnitValue.INSTANCE
            }
            6 -> {
                val session = receiver as TunnelSession
                val scope = session.coroutineScope
                // The scope must hold a job. If it does, the job is cancelled before the session
                // is released and the channel closed. If it does not, Errors.illegalState is
                // called and null is returned should that call return.
                val job = scope.context.get(ContextKeys.JOB) as JobHandle?
                if (job != null) {
                    job.cancel(null)
                    session.release()
                    val connectionManager = session.connectionManager
                    connectionManager.channel.close()
                    return UnitValue.INSTANCE
                } else {
                    Errors.illegalState("Scope cannot be cancelled because it does not have a job: ", scope)
                }
                return null
            }
            7 -> {
                (receiver as AuditLog).stop()
                return UnitValue.INSTANCE
            }
            8 -> {
                (receiver as AuditLog).stop()
                return UnitValue.INSTANCE
            }
            9 -> return (receiver as ValueProvider).get()
            10 -> {
                val tracker = receiver as StateTracker
                return synchronized(tracker) {
                    tracker.connectionState
                }
            }
            11 -> {
                (receiver as VpnCoreManager).startCore()
                return UnitValue.INSTANCE
            }
            12 -> {
                (receiver as XrayVpnService).stopVpn()
                return UnitValue.INSTANCE
            }
            13 -> {
                (receiver as XrayVpnService).stopForegroundService()
                return UnitValue.INSTANCE
            }
            14 -> {
                val service = receiver as XrayVpnService
                service.stopVpn()
                return UnitValue.INSTANCE
            }
            15 -> return stopCore()
            16 -> {
                val guarded = receiver as GuardedAction
                val action = guarded.action
                // A disabled GuardedAction does nothing; an enabled one runs its action once, and
                // invoke returns Unit either way.
                if (guarded.enabled) {
                    try {
                        action.invoke()
                    } catch (e: Throwable) {
                        // failures of the guarded action are ignored
                    }
                }
                return UnitValue.INSTANCE
            }
            17 -> {
                (receiver as CoreMonitor).stop()
                return UnitValue.INSTANCE
            }
            18 -> {
                (receiver as SshVpnService).stopSelf()
                return UnitValue.INSTANCE
            }
            19 -> return Dispatcher.current
            20 -> {
                Dispatcher.reset()
                return UnitValue.INSTANCE
            }
            21 -> {
                (receiver as AuditLog).stop()
                return UnitValue.INSTANCE
            }
            22 -> {
                (receiver as Dispatcher).shutdown()
                return UnitValue.INSTANCE
            }
            23 -> return closeOnUserRequest()
            else -> {
                val controller = receiver as SshConnectTarget
                val connector = controller.connector
                val pool = connector.pool as SocketPool
                val counter = connector.counter as Counter
                // Resets the pending flag before a new round of connection attempts.
                if (counter.pending.get()) {
                    counter.pending.set(false)
                }
                val addresses = connector.addresses as AddressSequence
                val dispatcher = SwitchDispatcher(1, connector)
                @Suppress("UNCHECKED_CAST")
                val tasks = ResultUtils.toList(WorkQueueTask(addresses, dispatcher, 2)) as List<Callable<Any?>>
                val size = tasks.size
                if ((connector.logger as Preconditions?) != null) {
                    // Example: with 3 tasks, "3" is passed through TextUtils2.pad(2, ...) and the
                    // result is formatted into the QUANTITY_PROCESS label.
                    val message = ConfigStore.format(AppLabels.QUANTITY_PROCESS, TextUtils2.pad(2, size.toString()))
                    val type = Reflection.kClass(String::class.java)
                    val text: String
                    if (type == Reflection.kClass(String::class.java)) {
                        val value = message.text
                        if (value == null) {
                            Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        text = value
                    } else {
                        if (type != Reflection.kClass(CharSequence::class.java)) {
                            Preconditions.throwIllegalState(StringUtils.concat("Type ", Reflection.kClass(String::class.java), " not supported"))
                            return null
                        }
                        val sequence = message.asCharSequence()
                        if (sequence == null) {
                            Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        text = sequence as String
                    }
                    Preconditions.log(text, arrayOfNulls<Any>(0))
                }
                // invokeAny blocks until one task returns a socket and cancels the tasks that have
                // not finished; if no task succeeds, it throws and this branch ends there.
                val socket = (connector.executor as ExecutorService).invokeAny(tasks) as Socket
                @Suppress("UNCHECKED_CAST")
                (pool.sockets as CopyOnWriteArrayList<Any?>).remove(socket)
                pool.update()
                val connection = controller.connection
                val supplier = SocketSupplier(5, socket)
                synchronized(connection) {
                    // The supplier that wraps the chosen socket is installed under the
                    // connection's lock, before the transport reads it in initialize.
                    connection.socketSupplier = supplier
                }
                val target = controller.connection
                val verifier = HostKeyVerifier(1, controller)
                // A transport that is already present means the connection is already connected,
                // and Preconditions.fail is called with the hostname.
                if (target.transport == null) {
                    val stateLock = StateLock(16)
                    val transport = Transport(target.hostname, target.port)
                    target.transport = transport
                    val monitors = target.monitors
                    synchronized(transport) {
                        @Suppress("UNCHECKED_CAST")
                        transport.monitors = monitors.clone() as Vector<Any?>
                    }
                    try {
                        try {
                            val current = target.transport
                            val wishList: CryptoWishList = target.cryptoWishList
                            val gexParameters = target.gexParameters
                            // One SecureRandom is created and kept on the connection; SHA1PRNG is
                            // requested first, and the default SecureRandom is used if that
                            // algorithm is unavailable.
                            if (target.random == null) {
                                var instance: SecureRandom
                                try {
                                    instance = SecureRandom.getInstance("SHA1PRNG")
                                } catch (e: NoSuchAlgorithmException) {
                                    instance = SecureRandom()
                                }
                                target.random = instance
                            }
                            current.initialize(wishList, verifier, gexParameters, target.random, target.socketSupplier)
                        } catch (e: SocketTimeoutException) {
                            // A timeout inside initialize is rethrown with a fixed connect()
                            // message and the original as its cause; the outer catch rethrows it
                            // unchanged, so the close below is skipped.
                            throw SocketTimeoutException("The connect() operation on the socket timed out.")
                                .initCause(e) as SocketTimeoutException
                        }
                        // Passing false leaves Nagle's algorithm enabled on the transport socket,
                        // and awaitKeyExchange is then called before the branch returns Unit.
                        target.transport.socket.setTcpNoDelay(false)
                        target.transport.awaitKeyExchange()
                    } catch (e: SocketTimeoutException) {
                        throw e
                    } catch (e: IOException) {
                        // Any other IOException closes the connection first. An
                        // InterruptedIOException is then rethrown as it is, and other exceptions
                        // are wrapped in an IOException whose message ends with host:port.
                        target.close(Throwable("There was a problem during connect.", e))
                        synchronized(stateLock) {}
                        if (e is InterruptedIOException) {
                            throw e
                        }
                        throw IOException("There was a problem while connecting to " + target.hostname + ":" + target.port, e)
                    }
                    return UnitValue.INSTANCE
                } else {
                    Preconditions.fail(StringUtils.build(StringBuilder("Connection to "), target.hostname, " is already in connected state!"))
                }
                return null
            }
        }
    }
}
