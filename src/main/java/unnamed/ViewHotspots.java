/*
 * Passes hotspot coordinates a and b on to View.drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspots {

    public static void setHotspot(View view, float a, float b) {
        view.drawableHotspotChanged(a, b);
    }
}
