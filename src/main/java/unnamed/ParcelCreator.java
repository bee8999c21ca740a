/*
 * Reads a TimedEventParcel from a safe-parcel. The object header gives the end position. Fields
 * are then read by id, in any order, until that end is reached, and ids it does not handle are
 * skipped. Only kind 11 is supported, and any other kind throws before reading.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of safe-parcelable values; kind 11 reads a TimedEventParcel. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 11) {
            throw new IllegalStateException("No parcel type for kind " + kind);
        }
        // validateObjectHeader returns the position where this object ends, and the loop below
        // must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these values: zero times, false, a null bundle and a
        // null name.
        long startTime = 0;
        long endTime = 0;
        boolean enabled = false;
        Bundle extras = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1, 2, 3, 7 and 8 fill start, end, enabled, extras and name. Ids 4 to 6,
            // like any other id, are skipped by their recorded size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd throws if reading did not finish exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedEventParcel(startTime, endTime, enabled, extras, name);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is always a TimedEventParcel[], whatever the kind.
        return new TimedEventParcel[size];
    }
}
