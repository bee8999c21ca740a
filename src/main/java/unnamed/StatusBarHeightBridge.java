/*
 * Exposed to page scripts through its @JavascriptInterface method. Each call looks up the system
 * status bar height dimension and converts it from pixels to dp.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

/**
 * Provides the status bar height in density-independent pixels for the JavaScript bridge,
 * or -1 if it cannot be determined.
 */
public final class StatusBarHeightBridge {

    public StatusBarHeightBridge(Context ctx) {
        this.context = ctx;
    }

    public final Context context;

    @JavascriptInterface
    public final int execute() {
        final Context ctx = context;
        try {
            final DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            final float density = displayMetrics.density;
            final int resourceId = ctx.getApplicationContext().getResources().getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
            );
            // Pixels divided by density, then rounded: 63 px at density 2.625 gives 24. A missing
            // resource yields 0, and -1 comes only from a thrown exception.
            final float height = resourceId > 0 ? ctx.getResources().getDimensionPixelSize(resourceId) / density : 0.0F;
            return Preconditions3.roundToInt(height);
        }
        catch (Throwable throwable) {
            return -1;
        }
    }
}
