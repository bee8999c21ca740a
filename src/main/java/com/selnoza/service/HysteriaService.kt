/*
 * Runs a Hysteria tunnel as a VpnService, driven by the profile or Stop/Restart action carried in
 * each start intent. A start checks host, password and port, builds a TunnelConfig2 and hands
 * HysteriaSession.run to a new start thread. The service state lives in running, state, config,
 * startThread and controller. startTunnel sets them, and shutdown clears them while it publishes
 * Stopping and then Stopped through StatusHandler. The alias properties near the end expose these
 * same fields to the session steps under other names.
 */
package com.selnoza.service

import android.content.Intent
import android.net.VpnService
import unnamed.AppLabels
import unnamed.ClassLogger
import unnamed.ConfigException
import unnamed.ConfigStore
import unnamed.ConnectionState
import unnamed.CoreState
import unnamed.Dispatcher
import unnamed.LazyValue
import unnamed.HysteriaConfig
import unnamed.HysteriaCore
import unnamed.HysteriaStateHolder
import unnamed.RetryPolicy
import unnamed.SocksGate
import unnamed.LogBuffer
import unnamed.NotificationCancelTask
import unnamed.ServiceAction2
import unnamed.ServiceEvent
import unnamed.HysteriaSession
import unnamed.ServiceHolder
import unnamed.pa3
import unnamed.StatusHandler
import unnamed.StatusText
import unnamed.TunnelConfig2
import unnamed.TunnelController
import unnamed.TunnelController3
import unnamed.newThread
import unnamed.nullIfBlank
import unnamed.readProfile
import unnamed.requireField

class HysteriaService : VpnService() {

    // --- БАЗОВОЕ СОСТОЯНИЕ ---
    var running = false
    /**
     * The notification text comes from this value each time startCore posts.
     */
    var state: ConnectionState = ConnectionState.Disconnected
    val log = LogBuffer()
    val classLogger = ClassLogger(HysteriaService::class.java)

    // --- ТУННЕЛЬ И ЯДРО ---
    var controller: TunnelController? = null
    var config: TunnelConfig2? = null
    /**
     * The thread running the current session; starting again or shutting down interrupts it.
     */
    var startThread: Thread? = null

    /**
     * Built on first use; onDestroy also uses it to cancel the notification.
     */
    val notifier = LazyValue { CoreState({ this@HysteriaService }, pa3.c_2, ServiceHolder(HysteriaService::class.java)) }

    val tunnelStopper = LazyValue { TunnelController3(this@HysteriaService) }

    val session = LazyValue { HysteriaSession(this@HysteriaService) }

    val statusHandler = LazyValue { StatusHandler(this@HysteriaService) }

    // --- МЕТОДЫ ---

    fun startCore(config: TunnelConfig2) {
        // The title is the config name, and the text and state come from the current state field
        // rather than from the config.
        notifier.value.postNotification(config.name, StatusText.describe(state), state)
    }

    fun status(): StatusHandler {
        return statusHandler.value
    }

    fun stopTunnel() {
        // Each step runs in its own try, so a failure in the tunnel stop still lets stopProcess
        // stop the Hysteria client.
        val actions = arrayOf<() -> Unit>(tunnelStopper.value::stop, ::stopProcess)
        for (action in actions) {
            try {
                action()
            } catch (e: Throwable) {
                // Ошибки отдельных шагов остановки игнорируются
            }
        }
    }

    fun startTunnel(profile: TunnelConfig2) {
        // running and config are set before anything else, so a shutdown triggered from a later
        // step finds work to undo.
        running = true
        config = profile
        status().dispatch(ServiceEvent.Starting)
        startCore(profile)

        // The session runs off the calling thread, so onStartCommand can return without waiting
        // for it.
        val thread = newThread("Hysteria-Start", true) {
            session.value.run(profile)
        }
        // The earlier start thread, if any, is interrupted before it is replaced, so only one
        // start thread is tracked.
        startThread?.interrupt()
        startThread = thread
    }

    fun shutdown() {
        val thread = startThread
        // hadThread is read before startThread is cleared. It lets cleanup run even when running
        // is already false but a start thread existed.
        val hadThread = thread != null
        thread?.interrupt()
        startThread = null

        // When neither is set, shutdown does nothing. A Stop followed by onDestroy therefore
        // publishes Stopping and Stopped only once.
        if (running || hadThread) {
            status().publish(ServiceEvent.Stopping)

            stopTunnel()

            running = false

            // The controller's subscription is cancelled before the controller reference is
            // dropped.
            controller?.let {
                it.subscription?.cancel()
                it.subscription = null
            }
            controller = null

            status().publish(ServiceEvent.Stopped)
            // config is cleared after Stopped is published, so a later Restart finds no profile
            // and does nothing.
            config = null
            stopSelf()
        }
    }

    fun reportError(ex: Exception, fallbackMsg: String) {
        // fallbackMsg is used only when the exception has no message. The text is formatted with
        // the ERROR label, logged, and then the service shuts down.
        val formattedError = ConfigStore.format(
            AppLabels.ERROR,
            ex.message ?: fallbackMsg
        ).resolve<String>()

        log.write(formattedError)
        shutdown()
    }

    override fun onCreate() {
        super.onCreate()
        // The first callback posts the notification again for the stored config, if any, and
        // returns the state. The second shuts the service down.
        val t = TunnelController(
            { config?.let { startCore(it) }; state },
            { shutdown() }
        )
        controller = t
        t.attach(this)
    }

    override fun onDestroy() {
        shutdown()
        // The notification is cancelled on the dispatcher after shutdown has published Stopped.
        Dispatcher.execute(NotificationCancelTask(notifier.value, false))
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Команды остановки и перезапуска
        when (ServiceAction2.fromGid(intent?.action)) {
            // START_NOT_STICKY keeps the system from recreating the service after an explicit
            // stop.
            ServiceAction2.Stop -> {
                shutdown()
                return START_NOT_STICKY
            }
            ServiceAction2.Restart -> {
                // Restart acts only when a config is stored. It tears down the thread and tunnel
                // without publishing Stopping or Stopped, then starts again with the same profile.
                // With no config stored it still returns START_STICKY.
                config?.let { profile ->
                    startThread?.interrupt()
                    startThread = null
                    stopTunnel()
                    running = false
                    startTunnel(profile)
                }
                return START_STICKY
            }
            else -> {
            }
        }

        // With no intent or no readable profile, nothing is started and the service is not to be
        // recreated.
        val profile = intent?.readProfile() ?: return START_NOT_STICKY

        val host = profile.serverHost.requireField("serverHost")
        val password = profile.password.requireField("password")

        // Порт должен быть в диапазоне 1..65535
        val port = profile.hyPort.requireField("hyPort").toIntOrNull()
            ?: return rejectPort()
        if (port !in 1..65535) {
            return rejectPort()
        }

        // Blank values for insecure and obfsPassword become empty strings.
        val insecure = profile.insecure.nullIfBlank() ?: ""
        val obfsPassword = profile.obfsPassword.nullIfBlank() ?: ""

        val tunnelConfig = TunnelConfig2(
            profile.name.requireField("name"),
            "$host:$port",
            password,
            insecure,
            obfsPassword,
            profile.ca,
            profile.upMbps,
            profile.downMbps,
            profile.alpn,
            profile.hopInterval
        )

        startTunnel(tunnelConfig)

        return START_STICKY
    }

    /** A bad port is reported with the error label and ends the service instead of throwing. */
    private fun rejectPort(): Int {
        // reportError logs the failure and shuts the service down; then the service stops itself
        // and asks not to be recreated.
        reportError(ConfigException("Invalid hyPort"), ConfigStore.get(AppLabels.HYSTERIA_START_FAILED).resolve<String>())
        stopSelf()
        return START_NOT_STICKY
    }

    // --- The names the session steps (ServiceTask, HysteriaCommandHandler) use ---

    var connectionState: ConnectionState
        get() = state
        set(value) {
            // These accessors read and write the fields above directly, so a change made through
            // either name is seen through both.
            state = value
        }
    var workerThread: Thread?
        get() = startThread
        set(value) {
            startThread = value
        }
    val connected: Boolean
        get() = running
    val currentProfile: TunnelConfig2?
        get() = config
    val logBuffer: LogBuffer
        get() = log
    val tunnelController: LazyValue<TunnelController3>
        get() = tunnelStopper
    val statusNotifier: LazyValue<CoreState>
        get() = notifier
    val stateHandle: StatusHandler
        get() = status()

    /** Ready once the Hysteria client accepts SOCKS connections. */
    val connGate: LazyValue<SocksGate>
        get() = LazyValue { SocksGate("127.0.0.1", HysteriaConfig.SOCKS_PORT) }

    /**
     * Created on first use with 3 as its argument, and exposed as Any.
     */
    val retryPolicy = LazyValue<Any> { RetryPolicy(3) }

    /**
     * Created with this service while the instance is being constructed.
     */
    private val stateHolder = HysteriaStateHolder(this)

    fun stateHolder(): HysteriaStateHolder = stateHolder

    fun reportFailure(ex: Exception, fallbackMsg: String) = reportError(ex, fallbackMsg)

    /** Shows [config] in the notification again. */
    fun applyConfig(config: TunnelConfig2) = startCore(config)

    fun startProcess(profile: TunnelConfig2) = startTunnel(profile)

    /** Starts the Hysteria client for [profile] unless it already runs; its output goes to the log. */
    fun postStart(profile: TunnelConfig2) {
        // If the client already runs, it is left as it is together with its SOCKS port.
        if (HysteriaCore.isRunning()) return
        // Each output line of the client is written to the log with a HYSTERIA: prefix.
        HysteriaCore.start(HysteriaConfig.build(profile), HysteriaConfig.SOCKS_PORT) { line -> log.log("HYSTERIA: " + line) }
    }

    /** Stops the Hysteria client. */
    fun stopProcess() {
        // stopTunnel also calls this as its second step.
        HysteriaCore.stop()
    }
}
