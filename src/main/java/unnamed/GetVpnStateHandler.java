/*
 * WebView bridge that maps the view model's status label back to a ConnectionState name.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetVpnState bridge: execute() gives the connection state the screen shows (the ConnectionState whose label the main view model holds, by name in upper case, as the services report it: CONNECTED, DISCONNECTED, ...). */
public final class GetVpnStateHandler {
    public final ViewModelHandlers handlers;

    public GetVpnStateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final String execute() {
        Object label = ((MainViewModel2) handlers.value).updateChecker.getStatus().getValue();
        // Linear scan in declaration order: the first state whose label equals the current one
        // wins, so a duplicate label resolves to the earlier constant.
        for (ConnectionState state : ConnectionState.values()) {
            if (state.getLabel().equals(label)) {
                // Locale.ROOT makes upper-casing the same under every device locale; the Turkish
                // locale, for example, would otherwise turn i into a dotted capital I.
                return state.name().toUpperCase(java.util.Locale.ROOT);
            }
        }
        // No match, including a null label, returns null to the page.
        return null;
    }
}
