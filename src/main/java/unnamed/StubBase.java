/*
 * Registers itself as the local interface for its descriptor at construction, so
 * queryLocalInterface in the same process returns this object. Incoming transactions in the user
 * range are checked against the descriptor and handed to the abstract two-argument onTransact.
 * Codes above that range go to Binder's own handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Service side of a binder interface: checks the descriptor, then hands the call to onTransact(data, code). */
public abstract class StubBase extends Binder implements IInterface {
    public final String descriptor;
    public final int kind;

    public StubBase(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(Parcel data, int code);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system ones such as ping or dump, not interface
        // calls.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token.
        data.enforceInterface(descriptor);
        return onTransact(data, code);
    }
}
