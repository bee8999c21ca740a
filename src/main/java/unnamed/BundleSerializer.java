/*
 * Static helpers that write values into binder Parcels and read them back. write puts 0 for null,
 * or 1 followed by a Parcelable's own fields, while a binder interface is written as its binder
 * with no leading int. read expects the tagged form and rebuilds the value through the creator it
 * is given.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the typed values of binder transactions (a presence int, then the value). */
public final class BundleSerializer {
    public static final ClassLoader loader = BundleSerializer.class.getClassLoader();

    private BundleSerializer() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        write(parcel, bundle);
    }

    /** A Parcelable goes as 1 and its fields (0 for null); a binder interface goes as its binder. */
    public static void write(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeInt(0);
        } else if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else if (value instanceof IInterface) {
            // No presence int is written here, so this slot must be read back as a binder, not
            // through read.
            parcel.writeStrongBinder(((IInterface) value).asBinder());
        } else {
            throw new IllegalArgumentException("Not parcelable: " + value.getClass().getName());
        }
    }

    public static void writeNullable(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Parcelable read(Parcel parcel, Parcelable.Creator creator) {
        // Zero means null; any other int means the creator's fields follow.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
