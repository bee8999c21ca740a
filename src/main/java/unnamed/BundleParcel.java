/*
 * Base for parcelable values that carry all their fields in a single Bundle. writeToParcel writes
 * that one bundle, and readValues reads it back with the given class's loader so that a subclass
 * CREATOR can rebuild its value from it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A measurement-service value whose fields travel as one bundle; each kind gives its own CREATOR. */
public abstract class BundleParcel implements Parcelable {
    public final Bundle values;

    protected BundleParcel(Bundle values) {
        this.values = values;
    }

    static Bundle readValues(Parcel parcel, Class<?> kind) {
        return parcel.readBundle(kind.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
