/*
 * Saved view state that carries one checked flag alongside the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    /**
     * Used by Android to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(1);
    public boolean checked;

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The flag is written after the superclass state as a single byte, 1 for true and 0 for
        // false.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
    }

    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }
}
