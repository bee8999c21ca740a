/*
 * Script calls run on a WebView background thread, so execute only publishes
 * ViewAction2.ShowLogger on the view model's UI bus for the screen to act on.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtShowLoggerDialog bridge: execute() asks the screen for the log dialog, as the log button does (MainActivityTask kind 25). */
public final class ShowLoggerDialogHandler {
    public final ViewModelHandlers handlers;

    public ShowLoggerDialogHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        // The cast throws ClassCastException if handlers.value is not a MainViewModel2.
        UpdateScheduler.publish(((MainViewModel2) handlers.value).getUiBus().actions, ViewAction2.ShowLogger);
    }
}
