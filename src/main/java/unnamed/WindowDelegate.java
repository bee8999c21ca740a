/*
 * Keeps the window, the action-bar and destroyed flags and the panel array a delegate works on;
 * closing the action menu just calls close() on the given menu.
 */
package unnamed;

import android.view.Window;

/** AppCompatDelegateImpl copy: the window it decorates and the action-menu close step. */
public class WindowDelegate {
    public Window window;

    public void checkCloseActionMenu(MenuModel menu) {
        // No check comes first, so a null menu throws NullPointerException.
        menu.close();
    }

    /** AppCompatDelegateImpl's action-bar feature flag, destroyed flag and panels. */
    public boolean actionBarEnabled;
    public boolean destroyed;
    public PanelState[] panels;

    /** Tells the window callback the panel closed. */
    public void callOnPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        throw new UnsupportedOperationException("callOnPanelClosed");
    }

    /** Closes the panel (doCallback: tell the window callback). */
    public void closePanel(PanelState panel, boolean doCallback) {
        throw new UnsupportedOperationException("closePanel");
    }
}
