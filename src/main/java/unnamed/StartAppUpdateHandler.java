/*
 * Its single JavaScript-callable method forwards to the view model's update check; handlers.value
 * must be a MainViewModel2, or the cast throws.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtStartAppUpdate bridge: execute() checks for an app update, as the update button does (MainViewModel2.requestAppUpdateCheck; nothing while a check runs). */
public final class StartAppUpdateHandler {
    public final ViewModelHandlers handlers;

    public StartAppUpdateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        ((MainViewModel2) handlers.value).requestAppUpdateCheck();
    }
}
