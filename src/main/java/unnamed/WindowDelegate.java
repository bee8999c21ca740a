package unnamed;

import android.view.Window;

/** AppCompatDelegateImpl copy: the window it decorates and the action-menu close step. */
public class WindowDelegate {
    public Window window;

    public void checkCloseActionMenu(MenuModel menu) {
        menu.close();
    }
}
