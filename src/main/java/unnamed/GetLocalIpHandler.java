/*
 * WebView bridge that returns the local IP address from the main view model's current state.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetLocalIP bridge: the IP card's local IP (the tunnel's while connected; empty while not). */
public final class GetLocalIpHandler {
    public final ViewModelHandlers handlers;

    public GetLocalIpHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public String execute() {
        LogEntry state = ((MainViewModel2) handlers.value).getMainViewModel().colorState.getValue();
        // Null when the state has no value yet; otherwise the address is passed on as the state
        // holds it.
        return state == null ? null : state.localIpAddress;
    }
}
