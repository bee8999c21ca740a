/*
 * Binder stub for status callbacks. Transaction code 1 reads a Status and then a Location from the
 * parcel and passes both to the stored listener; any other code is left unhandled.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class LocationStatusStub extends StubBase {
    public final LocationStatusListener callback;

    public LocationStatusStub(LocationStatusListener locationStatusListener) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 2);
        this.callback = locationStatusListener;
    }

    @Override // unnamed.StubBase
    public final boolean onTransact(Parcel parcel, int i) {
        if (i != 1) {
            // Returning false reports the code as not handled.
            return false;
        }
        // The read order must match the sender's write order: Status first, then Location.
        Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
        Location location = (Location) ParcelHelper.readTyped(parcel, Location.CREATOR);
        ParcelHelper.checkConsumed(parcel);
        LocationCallbacks.deliverStatus(status, location, this.callback);
        return true;
    }
}
