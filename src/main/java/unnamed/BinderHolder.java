/*
 * Sends binder transactions for one interface: obtainParcel starts a request with the interface
 * token, and transact, transactForReply or transactOneway then sends it. Each send recycles the
 * request parcel, and remote failures surface as unchecked exceptions.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: writes the descriptor and sends transactions to the remote binder. */
public class BinderHolder implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BinderHolder(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token must come first, because the receiving side checks it before it reads any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends and reads the reply's exception header; the caller recycles the reply. */
    public final Parcel transactForReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows, as a RuntimeException, any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            // RemoteException is checked, so it is wrapped in IllegalStateException; runtime
            // exceptions pass through unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            // The request is recycled in every case, so callers must not reuse it after sending.
            data.recycle();
        }
    }

    public final void transact(Parcel data, int code) {
        // For calls without a result, the reply's exception header is still checked before the
        // reply is dropped.
        transactForReply(data, code).recycle();
    }

    public final void transactOneway(Parcel data, int code) {
        try {
            // With FLAG_ONEWAY and no reply parcel, the call returns without waiting for the
            // remote side, and remote exceptions are not reported back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
