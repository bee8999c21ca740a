/*
 * Rebuilds MessengerHandle values from a parcel by reading one strong binder, and makes typed
 * arrays of them for the Parcelable framework; the binder is the only value read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of MessengerHandle values (the binder only). */
public final class MessengerHandleCreator implements Parcelable.Creator {
    public final int kind;

    public MessengerHandleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MessengerHandle(parcel.readStrongBinder());
    }

    @Override
    public Object[] newArray(int size) {
        return new MessengerHandle[size];
    }
}
