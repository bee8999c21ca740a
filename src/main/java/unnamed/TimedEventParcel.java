/*
 * Parcelable holding start and end times, an enabled flag, an extras Bundle and a name, with
 * CREATOR supplied by ParcelCreator. writeToParcel lays these out as numbered fields inside a
 * header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimedEventParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TimedEventParcel> CREATOR = new ParcelCreator(11);
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final Bundle extras;
    public final String name;

    public TimedEventParcel(long startTime, long endTime, boolean enabled, Bundle extras, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.extras = extras;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Fixed-size fields get an explicit header with their byte size: 8 for each long and 4 for
        // the boolean, which is written as int 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(startTime);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(endTime);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(enabled ? 1 : 0);
        // The bundle and the name use field ids 7 and 8, leaving ids 4 to 6 unwritten.
        // finishHeader needs the position that beginHeader returned.
        ParcelWriter.writeBundle(parcel, 7, extras);
        ParcelWriter.writeString(parcel, 8, name);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
