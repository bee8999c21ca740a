/*
 * Has the same shape as the logger bridge but publishes ViewAction2.ShowMenu on the view model's
 * UI bus, leaving the dialog to the screen.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtShowMenuDialog bridge: execute() asks the screen for the menu dialog, as the menu button does (MainActivityTask kind 27). */
public final class ShowMenuDialogHandler {
    public final ViewModelHandlers handlers;

    public ShowMenuDialogHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        // Runs on a WebView background thread, and the cast throws unless handlers.value is a
        // MainViewModel2.
        UpdateScheduler.publish(((MainViewModel2) handlers.value).getUiBus().actions, ViewAction2.ShowMenu);
    }
}
