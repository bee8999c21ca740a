/*
 * A page-callable bridge. execute casts the stored ViewModelHandlers value to MainActivity and
 * hands the battery request to Dispatcher as a Runnable.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtIgnoreBatteryOptimizations bridge: asks to ignore battery optimizations for this app unless they already are (MainActivityTask kind 7 on MainActivity's error toaster, as the menu does: a missing screen shows its label). */
public final class IgnoreBatteryHandler {
    public final ViewModelHandlers handlers;

    public IgnoreBatteryHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        // The cast happens before dispatch, so a value that is not a MainActivity throws in
        // execute itself rather than in the queued task.
        MainActivity activity = (MainActivity) handlers.value;
        Dispatcher.dispatch((Runnable) () -> activity.errorToaster().requestIgnoreBatteryOptimizations());
    }
}
