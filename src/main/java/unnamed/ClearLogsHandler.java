/*
 * A JavaScript bridge that clears the view model's log store directly on the WebView bridge
 * thread, without handing the work to another thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtClearLogs bridge: empties the connection log (the view model's log store). */
public final class ClearLogsHandler {
    public final ViewModelHandlers handlers;

    public ClearLogsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        ((MainViewModel2) handlers.value).logger.logStore.clear();
    }
}
