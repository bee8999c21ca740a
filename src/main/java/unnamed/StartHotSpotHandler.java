/*
 * Two JavaScript-callable overloads start the hotspot service as a foreground service with the
 * same action; only the int overload adds a port extra. Both build their intent from
 * NetworkService's serviceIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The page's window.DtStartHotSpotService bridge: execute() starts the hotspot proxy (HotSpotService's
 * HOTSPOT_START_SERVICE; the service takes its default port), execute(port) on that port.
 */
public final class StartHotSpotHandler {
    public final Context context;
    public final NetworkService hotSpot;

    public StartHotSpotHandler(Context context, NetworkService hotSpot) {
        this.context = context;
        this.hotSpot = hotSpot;
    }

    @JavascriptInterface
    public final void execute() {
        // Since API 26, a service started this way must call startForeground soon after it starts.
        context.startForegroundService(hotSpot.serviceIntent().setAction("HOTSPOT_START_SERVICE"));
    }

    @JavascriptInterface
    public final void execute(int port) {
        // The port is passed through unchecked; the service reads it under PROXY_SERVER_PORT_KEY.
        Intent intent = hotSpot.serviceIntent().setAction("HOTSPOT_START_SERVICE").putExtra("PROXY_SERVER_PORT_KEY", port);
        context.startForegroundService(intent);
    }
}
