package unnamed;

import android.view.View;

/** Helpers for the main screen's views. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** A card the layout has (optional cards may be missing: null) is shown. */
    public static void setupVisibilityToggle(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
