/*
 * Exposes to page script a method that reads the platform's navigation_bar_height dimension and
 * converts pixels to dp by dividing by the display density.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The page's window.DtGetNavigationBarHeight bridge: execute() gives the navigation bar's height in dp, 0 when the
 * system names none, -1 when it can't be read (as StatusBarHeightBridge does for the status bar).
 */
public final class NavigationBarHeightHandler {
    public final Context context;

    public NavigationBarHeightHandler(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final int execute() {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // E.g. 126 px at density 3.0 gives 42.0, rounded to 42; a missing resource has id 0
            // and yields 0.
            return Preconditions3.roundToInt(id > 0 ? context.getResources().getDimensionPixelSize(id) / density : 0.0F);
        } catch (Throwable throwable) {
            return -1;
        }
    }
}
