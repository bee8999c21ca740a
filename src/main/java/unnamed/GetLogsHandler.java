/*
 * WebView bridge that returns the exported log text from the main view model.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetLogs bridge: the connection log as text, one entry a line (MainViewModel2.exportLogs). */
public final class GetLogsHandler {
    public final ViewModelHandlers handlers;

    public GetLogsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public String execute() {
        // handlers.value must be a MainViewModel2, or the cast throws ClassCastException.
        return ((MainViewModel2) handlers.value).exportLogs();
    }
}
