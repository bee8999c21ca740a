/*
 * Subclass of ToolbarBarImpl that adds a getMenu accessor and hands its window callback straight
 * to the parent constructor.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

/** AppCompat's ToolbarActionBar (ToolbarBarImpl) as its menu-invalidation task rebuilds the menu. */
public class ToolbarMenuBar extends ToolbarBarImpl {
    public ToolbarMenuBar(Window.Callback windowCallback) {
        super(windowCallback);
    }

    public Menu getMenu() {
        throw new UnsupportedOperationException("getMenu");
    }
}
