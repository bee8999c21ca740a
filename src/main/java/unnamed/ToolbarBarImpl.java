/*
 * Holds one Window.Callback, fixed at construction. ToolbarMenuBar extends this class and passes
 * its callback up.
 */
package unnamed;

import android.view.Window;

/** AppCompat's ToolbarActionBar copy: the window callback a selected item goes to. */
public class ToolbarBarImpl {
    public final Window.Callback windowCallback;

    public ToolbarBarImpl(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
