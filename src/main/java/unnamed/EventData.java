package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An event sent to the measurement service. Its values travel as one bundle. */
public final class EventData implements Parcelable {
    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel parcel) {
            return new EventData(parcel.readBundle(EventData.class.getClassLoader()));
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    public final Bundle values;

    public EventData(Bundle values) {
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
