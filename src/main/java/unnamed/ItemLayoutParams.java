/*
 * insetsDirty starts true, so the first layout computes the decor insets. The view holder stays
 * null until a caller attaches one.
 */
package unnamed;

import android.view.ViewGroup;

/** RecyclerView.LayoutParams copy: the child's view holder and whether its decor insets need new values. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemHolder viewHolder;
    public boolean insetsDirty = true;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
