/*
 * Static helpers that forward epicenter bounds and the clipped-to-screen flag straight to a
 * PopupWindow.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    /**
     * PopupWindow has had this method and setIsClippedToScreen since API level 29, so callers on
     * older devices must not reach these helpers.
     */
    public static void setEpicenterBoundsCompat(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }

    public static void setClippedToScreenCompat(PopupWindow popupWindow, boolean z) {
        popupWindow.setIsClippedToScreen(z);
    }
}
