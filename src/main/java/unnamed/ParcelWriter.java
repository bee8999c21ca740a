/*
 * Writes safe-parcel fields. beginHeader returns a start position, the fields are written, and
 * finishHeader takes that position back to record the object's size. Bundle and string fields are
 * left out entirely when null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes safe-parcelable fields (header, then id and size, then the value). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginHeader(Parcel parcel, int header) {
        // The returned start position must be passed to finishHeader, which uses it to write the
        // object's total size.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // The size goes in the high 16 bits and the id in the low 16, so id 2 with size 8 writes
        // 0x00080002.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // Passing false omits the field entirely when the bundle is null, instead of writing a
        // null marker.
        SafeParcelWriter.writeBundle(parcel, id, bundle, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
