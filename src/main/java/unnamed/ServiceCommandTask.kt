/*
 * Groups VPN service commands into one callable whose caseIndex picks the branch a() runs, all
 * acting on shared VpnCoreManager state. Cases 0, 3, 4 and 6 to 8 act and return Unit, cases 1 and
 * 9 build a CoreState around a nested task, case 2 and the else branch return a service, and case
 * 5 returns a Boolean. Case 3 hands case 5 to waitForNetwork and may post case 6, and cases 1 and
 * 9 wrap cases 2 and 10, so these branches depend on each other.
 */
package unnamed

import com.alrevex.service.XrayVpnService

class ServiceCommandTask(@JvmField val caseIndex: Int) : ir0 {

    override fun a(): Any? {
        var z = true
        when (caseIndex) {
            0 -> {
                VpnCoreManager.stateTracker.update(TunnelState.NO_NETWORK)
                val q = VpnCoreManager.stateHolder.current()
                // The reported status uses the held state's source name, or the stored string
                // setting when no state or no source is held.
                VpnCoreManager.reportStatus(q?.source?.name ?: VpnCoreManager.readStringSetting())
                return Unit
            }

            1 -> {
                // Wraps case 2, which reads the service only when its own a() runs, not when this
                // CoreState is built.
                return CoreState(ServiceCommandTask(2), pa3.c_2, VpnCoreManager.serviceHolder)
            }

            2 -> {
                return VpnCoreManager.getService() as XrayVpnService?
            }

            3 -> {
                val g = VpnCoreManager.stateHolder
                val manager = VpnCoreManager
                // pending is cleared on both outcomes. Only a true result goes on, posting case 6
                // to restart the core when a session is active, or else marking the holder
                // inactive, with each access to g synchronized on g.
                if (!VpnCoreManager.waitForNetwork(ServiceCommandTask(5))) {
                    synchronized(g) { g.pending = null }
                } else {
                    synchronized(g) { g.pending = null }
                    if (manager.hasActiveSession()) {
                        Dispatcher.post(ServiceCommandTask(6))
                    } else {
                        synchronized(g) { g.active = false }
                    }
                }
                return Unit
            }

            4 -> {
                val thread = Thread.currentThread()
                val manager = VpnCoreManager
                if (!VpnCoreManager.waitForNetwork(WorkerTask(11, thread))) {
                    // serverThread is cleared only while it still refers to this thread, so a
                    // thread started in the meantime keeps its reference.
                    if (VpnCoreManager.serverThread == thread) VpnCoreManager.serverThread = null
                } else {
                    if (VpnCoreManager.serverThread == thread) VpnCoreManager.serverThread = null
                    if (manager.hasActiveSession()) {
                        Dispatcher.post(IndexedTask(28))
                    } else {
                        Dispatcher.post(IndexedTask(29))
                    }
                }
                return Unit
            }

            5 -> {
                // True only while a service exists, a state is held and it is marked active.
                if (VpnCoreManager.getService() != null) {
                    val g = VpnCoreManager.stateHolder
                    if (g.current() != null) {
                        // active is read under the holder's lock, matching the synchronized writes
                        // in case 3.
                        val e = synchronized(g) { g.active }
                        z = z and e
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                return z
            }

            6 -> {
                (VpnCoreManager.getService() as XrayVpnService?)?.restartCore()
                return Unit
            }

            7 -> {
                val result = runCatching { VpnCoreManager.coreController.stopLoop() }
                // A failure to stop the loop is shown as a formatted error message only when a
                // service exists; otherwise the failure is dropped.
                result.exceptionOrNull()?.let { m ->
                    VpnCoreManager.getService()?.let { service ->
                        val text = ConfigStore.format(AppLabels.ERROR, m.message).text as String
                        (service as XrayVpnService).showMessage(text)
                    }
                }
                return Unit
            }

            8 -> {
                val f = av0.activeProcess
                // The process is destroyed before its output thread is interrupted, and the
                // reference is cleared even when nothing was active.
                f?.process?.destroy()
                f?.outputThread?.interrupt()
                av0.activeProcess = null
                return Unit
            }

            9 -> {
                // Follows the same pattern as case 1, but the nested caseIndex 10 falls to the
                // else branch and so yields SshServiceHolder.service.
                return CoreState(ServiceCommandTask(10), pa3.c_2, ServiceHolder(com.taldalio.service.SshVpnService::class.java))
            }

            else -> {
                return SshServiceHolder.service
            }
        }
    }

    companion object {
        /** Starts the Xray core with the active config (the "Xray-Start" thread's task). */
        @JvmField
        val START: Action = Action { VpnCoreManager.startCore() }
    }
}
