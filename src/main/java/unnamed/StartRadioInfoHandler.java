/*
 * Its single JavaScript-callable method treats handlers.value as a MainActivity and asks that
 * activity's error toaster to open the radio info screen; any other value makes the cast throw.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartRadioInfoActivity bridge: opens the radio info screen (MainActivityTask kind 10 on MainActivity's error toaster, as the menu does: a missing screen shows its label). */
public final class StartRadioInfoHandler {
    public final ViewModelHandlers handlers;

    public StartRadioInfoHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        // Dispatched rather than run on the WebView bridge thread that calls execute.
        Dispatcher.dispatch((Runnable) () -> activity.errorToaster().openRadioInfo());
    }
}
