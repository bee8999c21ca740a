/*
 * WebView bridge that returns the ping result text held in the main view model's current state.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetPingResult bridge: the ping card's result in ms ("00" while none is measured). */
public final class GetPingResultHandler {
    public final ViewModelHandlers handlers;

    public GetPingResultHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public String execute() {
        LogEntry state = ((MainViewModel2) handlers.value).getMainViewModel().colorState.getValue();
        // Null when no state has been published yet; otherwise the text is passed on as stored.
        return state == null ? null : state.pingResult;
    }
}
