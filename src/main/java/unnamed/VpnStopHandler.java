/*
 * Gives the web page one method that stops the running VPN service.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtExecuteVpnStop bridge: execute() asks the running VPN service to stop (VpnControl.stop, the tile's Stop). */
public final class VpnStopHandler {
    public final ViewModelHandlers handlers;

    public VpnStopHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        // Needs handlers.value to be a MainViewModel2, or the cast throws; its application is the
        // context VpnControl gets.
        VpnControl.stop(((MainViewModel2) handlers.value).getApplication());
    }
}
