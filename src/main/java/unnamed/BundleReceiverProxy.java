/*
 * Client-side binder proxy that serializes a Bundle into a parcel and sends it over the IBinder as
 * transaction code 1, under the interface descriptor passed to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderHolder implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 3);
    }

    @Override // unnamed.BundleReceiver
    public final void onBundle(Bundle bundle) {
        Parcel parcelE = obtainParcel();
        // The bundle must be written into the parcel before transact sends it.
        BundleSerializer.writeBundle(parcelE, bundle);
        transact(parcelE, 1);
    }
}
