/*
 * Runs an SSH tunnel as a VpnService. While it is alive, the service registers itself in
 * SshRuntime.service and holds a partial wake lock from onCreate until onDestroy. The tunnel
 * controller is made lazily by running ServiceTask2, and connect starts it with a profile, logging
 * and rethrowing any failure. Start intents start the SshRuntime engine. Stop intents and
 * revocation stop the controller and finish the runtime.
 */
package com.taldalio.service

import android.content.Intent
import android.net.VpnService
import android.os.PowerManager
import unnamed.AppLabels
import unnamed.ConfigStore
import unnamed.Dispatcher
import unnamed.LazyValue
import unnamed.LogBuffer
import unnamed.NotificationCancelTask
import unnamed.ServiceAction2
import unnamed.ServiceTask2
import unnamed.SshTunnelController
import unnamed.SshRuntime
import unnamed.TunnelConfig
import unnamed.VpnStopContinuation

class SshVpnService : VpnService() {

    var wakeLock: PowerManager.WakeLock? = null

    @JvmField val logger = LogBuffer()

    /**
     * On first access, ServiceTask2 runs and its result is cast to SshTunnelController; a result
     * of any other type throws ClassCastException.
     */
    @JvmField val connection = LazyValue { ServiceTask2(this@SshVpnService, 0).run() as SshTunnelController }

    fun connect(profile: TunnelConfig) {
        try {
            // A false result is thrown so that it goes through the catch below, which logs again
            // and rethrows to the caller.
            if (!connection.value.start(profile)) {
                val errorMsg = ConfigStore.get(AppLabels.ERROR_INTERFACE_TUN).resolve<String>()
                logger.write(errorMsg)
                throw IllegalStateException(errorMsg)
            }
        } catch (e: Exception) {
            val errorMsg = ConfigStore.get(AppLabels.ERROR_INTERFACE_TUN).resolve<String>()
            logger.write(errorMsg)

            // If the exception has no message, the TUN interface error label fills the ERROR text.
            val msg = ConfigStore.format(
                AppLabels.ERROR,
                e.message ?: ConfigStore.get(AppLabels.ERROR_INTERFACE_TUN).resolve<CharSequence>()
            ).resolve<String>()
            logger.write(msg)

            throw e
        }
    }

    override fun onCreate() {
        super.onCreate()
        SshRuntime.service = this

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running while the screen is off; onDestroy releases
        // it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "QuataNix:tag")
        wakeLock?.acquire()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The notification cancel is dispatched before the runtime's reference to this service is
        // cleared.
        Dispatcher.execute(NotificationCancelTask(SshRuntime.notifier.value, true))

        SshRuntime.service = null

        // Освобождаем блокировку только если она удерживается
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    override fun onRevoke() {
        // When the system revokes the VPN, the same steps run as for a Stop intent.
        connection.value.stop2()
        SshRuntime.finish(VpnStopContinuation(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (ServiceAction2.fromGid(intent?.action) == ServiceAction2.Stop) {
            connection.value.stop2()
            SshRuntime.finish(VpnStopContinuation(this))
            // 2 is START_NOT_STICKY; 1, returned below, is START_STICKY.
            return 2
        }

        if (ServiceAction2.fromGid(intent?.action) == ServiceAction2.Restart) {
            SshRuntime.restart()
            return 1
        }

        // Any action other than Stop or Restart starts the engine.
        SshRuntime.engine.start()
        return 1
    }
}
