/*
 * Drives the Xray core behind the VPN service. startService starts the log socket server and
 * launches the service with the config. applyProfile checks a config and stores it in the shared
 * stateHolder, and startCore starts the core loop from the current config. restartCore and
 * stopCore tear that loop down. stateHolder's active and pending configs and restarting flag are
 * written under its own lock, and stateTracker publishes each new connection state. The service is
 * held only softly, so getService can return null once it is gone.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.alrevex.config.ServerConfig
import com.alrevex.config.XrayProfile
import com.alrevex.service.XrayVpnService
import java.io.File
import java.lang.ref.SoftReference
import java.util.Objects
import libv2ray.CoreController
import libv2ray.Libv2ray

object VpnCoreManager : ServiceStarter {

    /**
     * Created once with FlagProvider(15) as its callback; its isRunning flag decides the branches
     * in restartCore, startCore and stopCore.
     */
    val coreController: CoreController
    @JvmField val stateHolder: ConfigStore2
    /**
     * The current restart loop; restartCore, startCore and stopCore each cancel its loopHandle
     * before dropping it.
     */
    var loopController: TunnelController? = null
    @JvmField var serverThread: Thread? = null
    val serviceHolder: ServiceHolder
    var socketServer: SocketServer? = null
    val stateTracker: StateTracker
    /**
     * Soft, so holding it does not keep the service alive; getService reads through it.
     */
    var contextRef: SoftReference<ServiceLifecycle>? = null
    /**
     * Built by ServiceCommandTask(1) on first use; reportStatus sends through it.
     */
    val notifierLazy: LazyInitializer<BroadcastSender>

    init {
        coreController = Libv2ray.newCoreController(FlagProvider(15))
        stateHolder = ConfigStore2()
        stateHolder.state = ConnectionState.Disconnected
        serviceHolder = ServiceHolder(XrayVpnService::class.java)
        // Each state change the tracker makes is passed to stateHolder.updateState.
        stateTracker = StateTracker(
            stateHolder::updateState,
            ErrorCallback(8),
            ErrorCallback(9)
        )
        notifierLazy = LazyInitializer(ServiceCommandTask(1))
        // Registration happens once, when the object is first initialized.
        Registry.register(RegistryKey.XRAY, this)
    }

    // Waits until connectivity is available, or until the caller stops waiting.
    fun waitForNetwork(shouldContinue: Action): Boolean {
        val service = getService() ?: return false
        val context = (service as XrayVpnService).applicationContext
        val systemService = context.getSystemService(ConnectivityManager::class.java)
        val poller = TimedPoller(ConnectivityQuery(28, systemService), TimeSource, 1000L)
        if (!poller.check()) {
            ServiceCommandTask(0).run()
            while (true) {
                // shouldContinue must return a Boolean; any other value throws ClassCastException
                // here.
                if (!(shouldContinue.run() as Boolean)) return false
                if (poller.check()) break
                val lastValue = poller.lastValue
                if (!(poller.waiter.onEvent(lastValue) as Boolean)) return false
            }
        }
        return true
    }

    @JvmStatic fun getService(): ServiceLifecycle? {
        val reference = contextRef
        if (reference != null) return reference.get()
        return null
    }

    fun readStringSetting(): String {
        val label = ConfigStore.get(AppLabels.APP_NAME)
        return label.value as String
    }

    /**
     * A null uuid is accepted, but a present one must match UUID_PATTERN or InvalidConfigException
     * is thrown. Returns false and leaves stateHolder unchanged when either the server config or
     * the runtime config is null. Otherwise the new holder becomes active and pending is cleared.
     */
    fun applyProfile(service: XrayVpnService, vpnConfig: XrayConfig): Boolean {
        val uuid = JsonHelper.optionalString(vpnConfig.uuid)
        if (uuid != null && !XrayProfile.UUID_PATTERN.matches(uuid)) {
            throw InvalidConfigException("Invalid uuid")
        }
        val profile = XrayProfile(
            JsonHelper.requiredString(vpnConfig.name, "name"),
            vpnConfig.settings,
            JsonHelper.requiredString(vpnConfig.xray, "xray"),
            uuid,
            JsonHelper.optionalString(vpnConfig.remark)
        )
        val config: ServerConfig? = profile.parseServerConfig()
        // The runtime config is built only after the server config parsed.
        val runtimeConfig = if (config != null) profile.buildRuntimeConfig(service) else null
        val holder = if (config != null && runtimeConfig != null) ConfigHolder2(profile, config, runtimeConfig) else null
        if (holder == null) return false else synchronized(stateHolder) {
            stateHolder.activeConfig = holder
            stateHolder.pendingConfig = null
        }
        return true
    }

    /**
     * Sends the profile name, the formatted connection state and the state itself through the
     * lazily created notifier.
     */
    fun reportStatus(profileName: String) {
        notifierLazy.value.notifyStatus(
            profileName,
            StateFormatter.format(synchronized(stateHolder) { stateHolder.state }),
            synchronized(stateHolder) { stateHolder.state }
        )
    }


    /**
     * Starts the log socket server only while socketServer is unset, so only the first call's
     * LogBuffer is wired to it. It applies TunnelState.current's state and action, writes its
     * message and the core version to the buffer, and starts XrayVpnService with the config as an
     * extra.
     */
    override fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>) {
        val logBuffer: LogBuffer = LogBuffer()
        if (socketServer == null) {
            var absolutePath = File(context.filesDir, "log.sock").absolutePath
            var server = SocketServer(Objects.requireNonNull(absolutePath), logBuffer)
            socketServer = server
            // compareAndSet lets only the caller that flips started from false to true start the
            // server thread.
            if (server!!.started.compareAndSet(false, true)) {
                var taskId = 13
                var thread = Thread(ServerTask(taskId, server), "SocketServer")
                thread!!.start()
                server!!.serverThread = thread
            }
        }
        val holder = stateHolder
        val tunnelState = TunnelState.current
        val state = tunnelState.state
        if (state != null) {
            synchronized(holder) { holder.state = state }
        }
        val action = tunnelState.action
        if (action != null) {
            action.execute(context, "")
        }
        logBuffer.append(tunnelState.message)
        val version = Libv2ray.checkVersionX()
        logBuffer.append(version)
        val intent = Intent(context.applicationContext, XrayVpnService::class.java)
        intent.putExtra("vpn_config", vpnConfig)
        // An empty list adds no vpn_cdns extra at all.
        if (!list.isEmpty()) {
            // Copied into an ArrayList, which is Serializable as putExtra needs.
            intent.putExtra("vpn_cdns", ArrayList(list))
        }
        ServiceLauncher.start(context, intent)
    }

    /**
     * Does nothing without a current config. It marks that config active, pending and restarting,
     * publishes the state and drops the restart loop. If the core is running, it stops the loop on
     * the Xray-StopLoop task; otherwise it stops the service components. The Xray-Restart task is
     * then kept as the pending task.
     */
    fun restartCore() {
        val holder = stateHolder
        val current = holder.currentConfig()
        if (current == null) return
        // Clears any earlier pending task before the new one is set at the end.
        holder.setPending(null)
        synchronized(holder) {
            holder.activeConfig = current
            holder.pendingConfig = current
            holder.restarting = true
        }
        stateTracker.update(TunnelState.current)
        reportStatus(current.profile.name)
        val controller = loopController
        if (controller != null) {
            val handle = controller.loopHandle
            if (handle != null) {
                handle.cancel()
            }
            controller.loopHandle = null
            loopController = null
        }
        if (!coreController.isRunning) {
            val lifecycle = getService()
            if (lifecycle != null) {
                val xrayVpnService = lifecycle as XrayVpnService
                xrayVpnService.stopComponents()
            }
        } else IntentUtils.startNamedTask("Xray-StopLoop", ServiceCommandTask(7), 6)

        stateHolder.setPending(IntentUtils.startNamedTask("Xray-Restart", ServiceCommandTask(3), 4))
    }

    /**
     * Returns false with no service, with a core already running or with no current config. A
     * failed startLoop, or a core that did not stay running, clears pending and logs the formatted
     * ERROR text to the service. That text carries the exception message, or null when there is
     * none.
     */
    fun startCore(): Boolean {
        val lifecycle = getService() ?: return false
        val service = lifecycle as XrayVpnService
        val controller = coreController
        if (controller.isRunning) return false
        val current = stateHolder.currentConfig()
        if (current == null) return false
        controller.setDomainName(current.server.domainAndPort)
        val result = runCatching { controller.startLoop(current.config) }
        val message: String?
        val failureMessage = if (result.isFailure || !controller.isRunning) {
            synchronized(stateHolder) {
                stateHolder.pendingConfig = null
            }
            result.exceptionOrNull()?.message
        } else {
            null
        }
        message = failureMessage
        if (!coreController.isRunning) {
            val errorKey = AppLabels.ERROR
            val formatArgs = arrayOf<Any?>(message)
            val formatted = ConfigStore.format(errorKey, *formatArgs)
            val errorText = formatted.value as String
            service.log(errorText)
            return false
        }
        // Any earlier restart loop is cancelled so only one loop watches the core.
        val previous = loopController
        if (previous != null) {
            val handle = previous.loopHandle
            if (handle != null) {
                handle.cancel()
            }
            previous.loopHandle = null
            loopController = null
        }
        val holder = stateHolder
        // The new loop gets the current state, a callback that shuts the service down, and
        // restartCore as its restart action.
        loopController = TunnelController(
            holder::currentState,
            { service.shutdown() },
            this::restartCore,
            8
        )
        loopController!!.start(service)
        // restarting is cleared only after the new loop started, ending the flag that restartCore
        // set.
        synchronized(holder) {
            holder.activeConfig = current
            holder.pendingConfig = current
            holder.restarting = false
        }
        stateTracker.update(TunnelState.current)
        reportStatus(current.profile.name)
        return true
    }

    /** The config state the service reads (the same holder as [stateHolder]). */
    val profileState: ConfigStore2
        get() = stateHolder

    /** The running service (the same reference as [contextRef]). */
    var serviceRef: SoftReference<out ServiceLifecycle>?
        get() = contextRef
        set(value) {
            @Suppress("UNCHECKED_CAST")
            contextRef = value as SoftReference<ServiceLifecycle>?
        }

    fun restart() = restartCore()

    /** The running core's restart loop (the same field as [loopController]). */
    var coreSession: TunnelController?
        get() = loopController
        set(value) {
            loopController = value
        }

    /** True while a service runs with a started config. */
    fun hasActiveSession(): Boolean = getService() != null && stateHolder.currentConfig() != null

    /**
     * Stops the core: the start and restart threads end, the restart loop is dropped, the core
     * loop stops and the configs are cleared; the state goes STOPPING, then STOPPED.
     */
    fun stopCore() {
        // The core's shutdown callback (FlagProvider 15) stops the service again while the core stops: that
        // nested stop finds the state Stopping and leaves the steps to this one.
        if (synchronized(stateTracker) { stateTracker.connectionState } == ConnectionState.Stopping) return
        serverThread?.interrupt()
        serverThread = null
        stateHolder.setPending(null)
        loopController?.let {
            it.loopHandle?.cancel()
            it.loopHandle = null
            // Unlike restartCore and startCore, stopping also cancels the loop's subscription.
            it.subscription?.cancel()
            it.subscription = null
        }
        loopController = null
        // Publishing STOPPING before stopLoop is what the early return above sees during the
        // nested stop.
        stateTracker.update(TunnelState.STOPPING)
        // Failures from stopLoop are swallowed, so the configs are still cleared and STOPPED is
        // still published.
        if (coreController.isRunning) runCatching { coreController.stopLoop() }
        synchronized(stateHolder) {
            stateHolder.activeConfig = null
            stateHolder.pendingConfig = null
            stateHolder.restarting = false
        }
        stateTracker.update(TunnelState.STOPPED)
    }
}
