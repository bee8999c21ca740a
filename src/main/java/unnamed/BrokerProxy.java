/*
 * Holds the remote broker binder and returns it from asBinder; it sends no transactions itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of the Google Play services broker binder. */
public final class BrokerProxy implements IInterface {
    public final IBinder remote;

    public BrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
