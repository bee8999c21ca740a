/*
 * Holds the drop-down list, its ListView, the scroll ramp and three state flags as public mutable
 * fields, which other code reads and sets.
 */
package unnamed;

import android.widget.ListView;

/** AppCompat's ListViewAutoScrollHelper (AutoScrollHelper): its target list, ramp and flags. */
public class ListAutoScroller {
    public DropDownList view;
    public ListView listView;
    public ScrollRamp scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        throw new UnsupportedOperationException("shouldAnimate");
    }
}
