package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A user property of the measurement service. Its values travel as one bundle. */
public final class UserProperty implements Parcelable {
    public static final Creator<UserProperty> CREATOR = new Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            return new UserProperty(parcel.readBundle(UserProperty.class.getClassLoader()));
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    public final Bundle values;

    public UserProperty(Bundle values) {
        this.values = values;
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
