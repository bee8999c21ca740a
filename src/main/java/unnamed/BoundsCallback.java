/*
 * Supplies the parent's edges and each child's edges by index, so a bounds check can compare them
 * without knowing the layout.
 */
package unnamed;

import android.view.View;

/** The parent and child edges ViewBoundsCheck compares. */
public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    View childAt(int index);

    int childStart(View child);

    int childEnd(View child);
}
