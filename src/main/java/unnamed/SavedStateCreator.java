/*
 * Builds a BooleanSavedState from a parcel, then reads one more byte for checked, where any
 * non-zero value means true. Parcels read in sequence, so this byte must follow whatever the
 * constructor took.
 */
package unnamed;

/** Creates saved states from a parcel; kind 1 makes a BooleanSavedState. */
public final class SavedStateCreator implements android.os.Parcelable.Creator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        BooleanSavedState state = new BooleanSavedState(parcel);
        state.checked = parcel.readByte() != 0;
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new BooleanSavedState[size];
    }
}
