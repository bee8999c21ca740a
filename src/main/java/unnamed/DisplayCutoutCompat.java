/*
 * Wraps an Android DisplayCutout so that two wrappers compare, hash and print through the wrapped
 * cutout. Equality requires the exact same wrapper class and then defers to DisplayCutout.equals.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {

    public final DisplayCutout displayCutout;

    /**
     * The cutout is not null-checked here, so a null cutout makes equals and hashCode throw
     * NullPointerException.
     */
    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat) obj;
        return this.displayCutout.equals(displayCutoutCompat.displayCutout);
    }

    @Override
    public final int hashCode() {
        return this.displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
