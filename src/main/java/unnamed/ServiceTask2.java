/*
 * Deferred action on an SshVpnService, chosen by kind. Kind 0 creates an SshTunnelController. Any
 * other kind stops the current controller, posts a VpnStopContinuation to the main thread and
 * returns UnitValue.
 */
package unnamed;

import com.taldalio.service.SshVpnService;

public final class ServiceTask2 implements Task {
    
    public final int kind;
    public final SshVpnService service;

    public ServiceTask2(SshVpnService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                return new SshTunnelController(service, service.logger);
            default:
                ((SshTunnelController) service.connection.getValue()).stop2();
                MainThread.post(new VpnStopContinuation(service));
                return UnitValue.INSTANCE;
        }
    }
}
