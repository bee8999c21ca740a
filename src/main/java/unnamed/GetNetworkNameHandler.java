/*
 * WebView bridge that returns the active network's kind name, looked up through the view model's
 * application.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetNetworkName bridge: execute() gives the kind of the active network: "WIFI", "MOBILE" or "ETHERNET"; null with none of them. */
public final class GetNetworkNameHandler {
    public final ViewModelHandlers handlers;

    public GetNetworkNameHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final String execute() {
        // The Application is used as the context for the network lookup.
        return NetworkInfo.networkName(((MainViewModel2) handlers.value).getApplication());
    }
}
