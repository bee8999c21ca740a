package com.alrevex.service

import android.content.Intent
import android.net.VpnService
import android.util.Base64
import android.util.Log
import go.Seq
import java.lang.ref.SoftReference
import libv2ray.Libv2ray
import unnamed.AppLabels
import unnamed.AppNotifier
import unnamed.ConfigStore
import unnamed.CoreState
import unnamed.Dispatcher
import unnamed.IntentUtils
import unnamed.Registration
import unnamed.ServiceAction
import unnamed.ServiceCommandTask
import unnamed.ServiceLifecycle
import unnamed.ServiceLogger
import unnamed.ShutdownTask
import unnamed.TunnelController2
import unnamed.TunnelState
import unnamed.TunnelDefaults
import unnamed.VpnCoreManager

class XrayVpnService : VpnService(), ServiceLifecycle {
  private val logger: ServiceLogger by lazy { ServiceLogger() }
  private val notifier by lazy {
    AppNotifier(service = this@XrayVpnService, logger = logger).also { it.start() }
  }
  private val tunnelController: TunnelController2 by lazy { TunnelController2(this@XrayVpnService, logger) }
  private val registration: Registration by lazy {
    Registration(service = this@XrayVpnService, logger = logger).also { it.register() }
  }

  fun log(pattern: String, vararg args: Any?) {
    logger.write(pattern, *args)
  }

  fun releaseTunnelResources() {
    // Each step runs on its own; a failure in one does not skip the next.
    arrayOf<() -> Unit>(registration::unregister, tunnelController::stop).forEach { action ->
      runCatching { action() }
    }
  }

  fun startTunnel() {
    // A non-null result means VPN consent is not granted yet; the tunnel is not started.
    if (prepare(this@XrayVpnService) != null) {
      return
    }
    try {
      val remarks = VpnCoreManager.profileState.current()?.serverConfig?.remarks
      // If the TUN can't be opened, the service logs the interface error and shuts down instead of
      // starting.
      if (!tunnelController.matches(remarks, listOf(TunnelDefaults.remarksFallback))) {
        log(ConfigStore[AppLabels.ERROR_INTERFACE_TUN])
        shutdown()
        return
      }
      // Any earlier registration is undone before the core moves to STARTING.
      registration.unregister()
      VpnCoreManager.stateTracker.update(TunnelState.STARTING)
      // The status falls back to the stored string setting when no profile or config name is
      // present.
      val status = VpnCoreManager.profileState.current()?.xrayConfig?.name ?: VpnCoreManager.readStringSetting()
      VpnCoreManager.reportStatus(status)
    } catch (error: Exception) {
      shutdown()
    }
  }

  /**
   * Resources are released before the core stops; each step is guarded, so stopSelf always runs.
   */
  fun shutdown() {
    arrayOf<() -> Unit>(::releaseTunnelResources, VpnCoreManager::stopCore).forEach { action ->
      runCatching { action() }
    }
    stopSelf()
  }

  override fun onCreate() {
    super.onCreate()
    // A soft reference lets the manager reach the service without keeping it alive under memory
    // pressure.
    VpnCoreManager.serviceRef = SoftReference(this@XrayVpnService)
    Seq.setContext(applicationContext)
    val base = getExternalFilesDir("assets")?.absolutePath ?: getDir("assets", MODE_PRIVATE).absolutePath
    // Core key: the bytes of "android_id" zero-padded to 32, URL-safe Base64 without padding.
    Libv2ray.initCoreEnv(base, Base64.encodeToString("android_id".toByteArray(Charsets.UTF_8).copyOf(32), Base64.URL_SAFE or Base64.NO_PADDING))
  }

  /**
   * Queues the shutdown task, then interrupts and clears the start thread and the service
   * reference so a dead service is not reached through them.
   */
  override fun onDestroy() {
    Dispatcher.execute(ShutdownTask(VpnCoreManager.notifierLazy.value, forceRestart = false))
    VpnCoreManager.serverThread?.interrupt()
    VpnCoreManager.serverThread = null
    VpnCoreManager.serviceRef = null
    super.onDestroy()
  }

  override fun onLowMemory() {
    shutdown()
    super.onLowMemory()
  }

  /**
   * Losing VPN permission stops the tunnel and the service.
   */
  override fun onRevoke() {
    shutdown()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
    when (ServiceAction.findProtocolEntry(intent?.action)) {
      ServiceAction.Stop -> {
        shutdown()
        android.app.Service.START_NOT_STICKY
      }

      ServiceAction.Restart -> {
        VpnCoreManager.restart()
        android.app.Service.START_STICKY
      }

      else -> {
        // A null intent is read as an empty Intent, so a missing config ends in stopSelf with
        // START_NOT_STICKY.
        val xrayConfig = IntentUtils.readXrayConfig(intent ?: Intent())
        if (xrayConfig == null) {
          Log.w("XrayVpnService", "Missing xray config")
          stopSelf()
          android.app.Service.START_NOT_STICKY
        } else {
          runCatching {
            VpnCoreManager.applyProfile(this@XrayVpnService, xrayConfig)
          }.onFailure { error ->
            log(ConfigStore[AppLabels.ERROR, error.message])
          }.getOrDefault(false).let { started ->
            if (!started) {
              Log.w("XrayVpnService", "Invalid xray configuration")
              // The start was announced (Connecting) before the config was read: the tile and screen are told it ended.
              VpnCoreManager.stateTracker.update(TunnelState.FAILED)
              stopSelf()
              android.app.Service.START_NOT_STICKY
            } else {
              // A new start thread replaces any running one; the old thread is interrupted before
              // the field is overwritten.
              IntentUtils.startThread(
                name = THREAD_NAME,
                swallowCancellation = true,
                task = ServiceCommandTask.START,
              ).also { thread ->
                VpnCoreManager.serverThread?.interrupt()
                VpnCoreManager.serverThread = thread
              }
              android.app.Service.START_STICKY
            }
          }
        }
      }
    }

  /** Tears the TUN side down when a restart finds the core already stopped. */
  fun stopComponents() {
    releaseTunnelResources()
  }

  /** The core stopped for a restart: only the TUN side goes (the core callback's restart case). */
  fun stopVpn() = stopComponents()

  /** The core stopped for good: the whole service goes. */
  fun stopForegroundService() = shutdown()

  /** Starts the core again with the active config once the network is back; stops if it can't. */
  fun restartCore() {
    if (!VpnCoreManager.startCore()) {
      shutdown()
    }
  }

  /** Writes [text] to the connection log and shows it. */
  fun showMessage(text: String) {
    log(text)
    android.os.Handler(mainLooper).post { android.widget.Toast.makeText(applicationContext, text, android.widget.Toast.LENGTH_LONG).show() }
  }

  companion object {
    private const val THREAD_NAME = "Xray-Start"
  }
}
