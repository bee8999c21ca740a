/*
 * An event for the measurement service, carried as a single Bundle and made parcelable through the
 * base class. CREATOR rebuilds it by passing the parcel and EventData.class to the base class's
 * readValues, and newArray sizes arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** An event sent to the measurement service. Its values travel as one bundle. */
public final class EventData extends BundleParcel {
    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel parcel) {
            return new EventData(readValues(parcel, EventData.class));
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    public EventData(Bundle values) {
        super(values);
    }
}
