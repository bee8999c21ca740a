/*
 * Static pass-throughs to the Window.Callback overloads that take a SearchEvent or an action-mode
 * type, returning the callback's own result unchanged; a null callback throws
 * NullPointerException.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean callSearchRequested(Window.Callback callback, SearchEvent event) {
        return callback.onSearchRequested(event);
    }

    public static ActionMode callWindowStartingActionMode(
            Window.Callback callback,
            ActionMode.Callback actionModeCallback,
            int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
