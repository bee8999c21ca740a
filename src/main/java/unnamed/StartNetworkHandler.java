/*
 * Its single JavaScript-callable method treats handlers.value as a MainActivity and asks that
 * activity's error toaster to open the network settings; any other value makes the cast throw.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartNetworkActivity bridge: opens the mobile network (data roaming) settings (MainActivityTask kind 9 on MainActivity's error toaster, as the menu does: a missing screen shows its label). */
public final class StartNetworkHandler {
    public final ViewModelHandlers handlers;

    public StartNetworkHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        // JavaScript bridge methods are called on a WebView background thread, so the opening is
        // handed to Dispatcher.
        Dispatcher.dispatch((Runnable) () -> activity.errorToaster().openNetworkSettings());
    }
}
