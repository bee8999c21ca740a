package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The key an event handler is registered under. Its values travel as one bundle. */
public final class HandlerKey implements Parcelable {
    public static final Creator<HandlerKey> CREATOR = new Creator<HandlerKey>() {
        @Override
        public HandlerKey createFromParcel(Parcel parcel) {
            return new HandlerKey(parcel.readBundle(HandlerKey.class.getClassLoader()));
        }

        @Override
        public HandlerKey[] newArray(int size) {
            return new HandlerKey[size];
        }
    };

    public final Bundle values;

    public HandlerKey(Bundle values) {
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
