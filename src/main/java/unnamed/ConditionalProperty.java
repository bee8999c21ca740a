package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A conditional user property of the measurement service. Its values travel as one bundle. */
public final class ConditionalProperty implements Parcelable {
    public static final Creator<ConditionalProperty> CREATOR = new Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel parcel) {
            return new ConditionalProperty(parcel.readBundle(ConditionalProperty.class.getClassLoader()));
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };

    public final Bundle values;

    public ConditionalProperty(Bundle values) {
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
