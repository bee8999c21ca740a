/*
 * A static forwarder: CommonUtils.findViewByIdRecursive does the whole search with the same root
 * and id.
 */
package unnamed;

import android.view.View;

/** ViewBindings.findChildViewById: the view with the id in the tree, or null. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View root, int id) {
        return CommonUtils.findViewByIdRecursive(root, id);
    }
}
