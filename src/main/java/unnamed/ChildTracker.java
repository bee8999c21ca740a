/*
 * An abstract view over all children, hidden ones included: indexed reads up to
 * getAllChildCount(), with hiddenViews listing the hidden ones.
 */
package unnamed;

import android.view.View;
import java.util.List;

/** RecyclerView's ChildHelper copy: every child including the hidden ones, and which are hidden. */
public abstract class ChildTracker {
    public List<View> hiddenViews;

    public abstract int getAllChildCount();

    public abstract View getAllChildAt(int index);
}
