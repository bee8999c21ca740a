/*
 * Travels through a Parcel as one Bundle. CREATOR rebuilds an instance from what readValues reads
 * for UserProperty, and newArray supplies the typed array that Parcelable creators must provide.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** A user property of the measurement service. Its values travel as one bundle. */
public final class UserProperty extends BundleParcel {
    public static final Creator<UserProperty> CREATOR = new Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            return new UserProperty(readValues(parcel, UserProperty.class));
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    public UserProperty(Bundle values) {
        super(values);
    }
}
