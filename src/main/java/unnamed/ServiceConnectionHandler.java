/*
 * Relays Android service-binding callbacks to a ServiceClient as messages on the client's handler.
 * On connect, a null binder posts a failure whose code depends on the client's state. A real
 * binder is wrapped as the broker proxy under brokerLock, then a post-init callback is posted. On
 * disconnect the proxy is cleared and a disconnect message is posted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionHandler implements ServiceConnection {

    public final int serviceId;
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        if (service == null) {
            final ServiceClient client = this.client;

            int state;
            // state is read under stateLock so the branch uses a consistent value; state 3 also
            // sets isUnbinding and sends message 5 instead of 4.
            synchronized (client.stateLock) {
                state = client.state;
            }

            // No binder was delivered: report the failed bind to the handler
            int what;
            if (state == 3) {
                client.isUnbinding = true;
                what = 5;
            }
            else {
                what = 4;
            }

            // arg1 carries the current request counter value and arg2 is 16.
            client.handler.sendMessage(
                    client.handler.obtainMessage(
                            what,
                            client.requestCounter.get(),
                            16
                    )
            );
            return;
        }

        final ServiceClient client = this.client;

        synchronized (client.brokerLock) {
            // queryLocalInterface yields a local object only when the binder lives in this
            // process; otherwise a new BrokerProxy wraps the remote binder.
            final IInterface iface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            client.brokerProxy = iface != null && iface instanceof BrokerProxy
                    ? (BrokerProxy) iface
                    : new BrokerProxy(service);
        }
        final PostInitCallback callback = new PostInitCallback(client, 0, null);
        // Message 7 carries serviceId in arg1, -1 in arg2 and the callback as obj.
        client.handler.sendMessage(
                client.handler.obtainMessage(
                        7,
                        serviceId,
                        -1,
                        callback
                )
        );
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        final ServiceClient client = this.client;

        // The proxy is cleared under brokerLock before message 6 is posted, so readers holding
        // that lock see null by the time the handler runs it.
        synchronized (client.brokerLock) {
            client.brokerProxy = null;
        }
        client.handler.sendMessage(
                client.handler.obtainMessage(
                        6,
                        serviceId,
                        1
                )
        );
    }
}
