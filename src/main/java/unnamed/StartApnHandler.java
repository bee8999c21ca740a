/*
 * Its single JavaScript-callable method treats handlers.value as a MainActivity and asks that
 * activity's error toaster to open the APN settings; any other value makes the cast throw.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartApnActivity bridge: opens the APN settings (MainActivityTask kind 8 on MainActivity's error toaster, as the menu does: a missing screen shows its label). */
public final class StartApnHandler {
    public final ViewModelHandlers handlers;

    public StartApnHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        // JavaScript bridge methods are called on a WebView background thread, so the opening is
        // handed to Dispatcher instead of running there.
        Dispatcher.dispatch((Runnable) () -> activity.errorToaster().openApnSettings());
    }
}
