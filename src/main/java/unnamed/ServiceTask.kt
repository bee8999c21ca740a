/*
 * Runs one step of the tunnel connection sequence on a HysteriaService, with kind choosing the
 * step. Kind 1 waits on the connection gate and, once it is ready, posts a kind 2 task through
 * Dispatcher. Kind 2 establishes the tunnel and passes a kind 0 task to TunnelStarter. Kind 0
 * starts the engine on the TUN file descriptor and refreshes the status notification. Each failure
 * is passed to service.reportFailure with a message from ConfigStore rather than thrown.
 */
package unnamed

import com.selnoza.service.HysteriaService

/**
 * Paso del ciclo de conexión del servicio, elegido por [kind]:
 * 0 arranca la interfaz TUN, 1 espera a que la conexión esté lista, 2 establece el túnel.
 */
class ServiceTask(
    val service: HysteriaService,
    val profile: TunnelConfig2,
    val kind: Int,
) : Action {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            try {
                service.stateHandle.dispatch(ServiceState.STOPPING)
                val controller = service.tunnelController.value
                val context = controller.context
                val setup = controller.tunSetup
                // The descriptor is read only when a setup exists, and the engine starts only when
                // both are non-null.
                val fileDescriptor = setup?.let { controller.tunInterface?.fileDescriptor }
                if (setup != null && fileDescriptor != null) {
                    setup.prelude?.let { TunHelpers.prepare(context, it.payload) }
                    controller.engine.start(context, fileDescriptor, setup.options)
                    service.statusNotifier.value.update(
                        profile.id,
                        StateLabels.describe(service.connectionState),
                        service.connectionState,
                    )
                } else {
                    // Sin configuración o sin descriptor de la interfaz TUN no se puede arrancar.
                    service.reportFailure(
                        IllegalStateException(ConfigStore.get<String>(AppLabels.ERROR_INTERFACE_TUN)),
                        ConfigStore.get<String>(AppLabels.HYSTERIA_TUNNEL_START_FAILED),
                    )
                }
            } catch (e: Exception) {
                service.reportFailure(e, ConfigStore.get<String>(AppLabels.HYSTERIA_TUNNEL_START_FAILED))
            }
            Unit
        }
        1 -> {
            val myThread = Thread.currentThread()
            val gate = service.connGate.value
            val retry: Action = RetryCondition(service, profile, myThread, 1)
            // If the gate is already ready, the wait loop is skipped: CONNECTING is not dispatched
            // and postStart is not called here.
            val established = gate.isReady() ||
                run {
                    service.stateHandle.dispatch(ServiceState.CONNECTING)
                    service.postStart(profile)
                    // Reintenta hasta que la conexión esté lista, la comprobación falle o la espera termine.
                    var ok = false
                    do {
                        // The retry check runs before the readiness test on each pass, so a false
                        // check ends the wait even if the gate has just become ready.
                        if (!(retry.call() as Boolean)) break
                        if (gate.isReady()) {
                            ok = true
                            break
                        }
                    } while (gate.waiter.accept(gate.waitArgument) as Boolean)
                    ok
                }
            when {
                !established -> {
                    if (myThread === service.workerThread) service.workerThread = null
                }
                else -> {
                    if (myThread === service.workerThread) service.workerThread = null
                    Dispatcher.post(ServiceTask(service, profile, 2))
                }
            }
            Unit
        }
        else -> {
            // The step is skipped when the service is no longer connected or its current profile
            // is not this exact object, since the check compares identity, not equality.
            if (service.connected && service.currentProfile === profile) {
                service.connectionState = ConnectionState.Connecting
                try {
                    if (!service.tunnelController.value.establishTunnel(profile)) {
                        service.reportFailure(
                            IllegalStateException(ConfigStore.get<String>(AppLabels.ERROR_INTERFACE_TUN)),
                            ConfigStore.get<String>(AppLabels.HYSTERIA_START_FAILED),
                        )
                    } else {
                        service.stateHandle.dispatch(
                            StatusStep.create(
                                ServiceState.STARTING,
                                ConfigStore.get<String>(AppLabels.STATE_CONNECTING),
                            ),
                        )
                        // The engine start comes from the kind 0 task handed to TunnelStarter
                        // here, after STARTING has been dispatched.
                        TunnelStarter.start(service, profile, ServiceTask(service, profile, 0), HysteriaCommandHandler(service, 2))
                        service.postStart(profile)
                    }
                } catch (e: Exception) {
                    // Exceptions from establishTunnel or the start sequence are reported with
                    // HYSTERIA_START_FAILED, while kind 0 uses HYSTERIA_TUNNEL_START_FAILED.
                    service.reportFailure(e, ConfigStore.get<String>(AppLabels.HYSTERIA_START_FAILED))
                }
            }
            Unit
        }
    }
}
