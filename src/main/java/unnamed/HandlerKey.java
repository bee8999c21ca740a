/*
 * A Parcelable key whose whole state is one Bundle, kept by BundleParcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** The key an event handler is registered under. Its values travel as one bundle. */
public final class HandlerKey extends BundleParcel {
    /**
     * Android reads this static CREATOR to rebuild a HandlerKey from a Parcel. It passes the
     * bundle from readValues to the constructor.
     */
    public static final Creator<HandlerKey> CREATOR = new Creator<HandlerKey>() {
        @Override
        public HandlerKey createFromParcel(Parcel parcel) {
            return new HandlerKey(readValues(parcel, HandlerKey.class));
        }

        @Override
        public HandlerKey[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new HandlerKey[size];
        }
    };

    public HandlerKey(Bundle values) {
        super(values);
    }
}
