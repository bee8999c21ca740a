/*
 * A Parcelable that carries all its values as one bundle; CREATOR rebuilds an instance by reading
 * that bundle back through readValues.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** A conditional user property of the measurement service. Its values travel as one bundle. */
public final class ConditionalProperty extends BundleParcel {
    public static final Creator<ConditionalProperty> CREATOR = new Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel parcel) {
            // Reads the bundle from the parcel for this class and wraps it in a new instance.
            return new ConditionalProperty(readValues(parcel, ConditionalProperty.class));
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            // The array's slots start as null and are filled by the Parcel framework.
            return new ConditionalProperty[size];
        }
    };

    public ConditionalProperty(Bundle values) {
        super(values);
    }
}
