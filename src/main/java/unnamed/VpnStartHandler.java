/*
 * Gives the web page one method that starts the VPN through the shared command handler.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtExecuteVpnStart bridge: execute() starts the VPN with the chosen config, as the remote StartVpn command does (CommandHandler.startVpn: VpnStarter's checks, toasts and log; a failure is logged). */
public final class VpnStartHandler {
    public final ViewModelHandlers handlers;

    public VpnStartHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        // The handler is looked up in the Koin container on every call, not kept in a field.
        KoinHolder.container().get(CommandHandler.class).startVpn();
    }
}
