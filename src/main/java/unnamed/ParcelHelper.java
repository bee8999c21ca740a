/*
 * Helpers for binder reads: readTyped reads a presence int and then the value, and checkConsumed
 * fails when bytes remain unread.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads typed values of binder transactions. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static Parcelable readTyped(Parcel parcel, Parcelable.Creator creator) {
        // A leading 0 marks a null value, and any other int means the value follows.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void checkConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
