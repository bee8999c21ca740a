/*
 * Exposes one JavaScript-callable method that sends a stop action to the hotspot service.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtStopHotSpotService bridge: execute() stops the hotspot proxy (HotSpotService's HOTSPOT_STOP_SERVICE). */
public final class StopHotSpotHandler {
    public final NetworkService hotSpot;

    public StopHotSpotHandler(NetworkService hotSpot) {
        this.hotSpot = hotSpot;
    }

    @JavascriptInterface
    public final void execute() {
        // Called on the WebView's bridge thread; startService only delivers the intent, and the
        // service does the stopping.
        hotSpot.context.startService(hotSpot.serviceIntent().setAction("HOTSPOT_STOP_SERVICE"));
    }
}
