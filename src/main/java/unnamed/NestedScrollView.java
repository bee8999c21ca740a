/*
 * Extends the AndroidX scroll view, grabs its private scroller by reflection at construction,
 * exposes fling under j, and reads the list item height as the vertical scroll factor.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * AndroidX NestedScrollView under the member names the merged fling target calls: f is its scroller, j(int) its
 * fling, and the vertical scroll factor.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public final OverScroller f;

    public NestedScrollView(Context context) {
        super(context);
        try {
            // The field is looked up on the AndroidX class, not this subclass; if it is absent,
            // construction fails with IllegalStateException.
            Field scroller = androidx.core.widget.NestedScrollView.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            f = (OverScroller) scroller.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void j(int velocityY) {
        fling(velocityY);
    }

    public float getVerticalScrollFactorCompat() {
        TypedValue value = new TypedValue();
        Context context = getContext();
        if (!context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) {
            throw new IllegalStateException("Expected theme to define listPreferredItemHeight.");
        }
        // E.g. an item height of 64dp at density 2 gives 128 pixels.
        return value.getDimension(context.getResources().getDisplayMetrics());
    }
}
