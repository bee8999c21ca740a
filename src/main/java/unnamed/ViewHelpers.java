/*
 * Static helpers for the screen's views. setupVisibilityToggle only ever makes a view visible,
 * never hides one, and does nothing for a null view.
 */
package unnamed;

import android.view.View;

/** Helpers for the main screen's views. */
public final class ViewHelpers {
    /** ViewCompat's map of views to their property animators (built lazily; not built here). */
    public static java.util.WeakHashMap<View, Object> animatorMap;

    private ViewHelpers() {
    }

    /** A card the layout has (optional cards may be missing: null) is shown. */
    public static void setupVisibilityToggle(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
