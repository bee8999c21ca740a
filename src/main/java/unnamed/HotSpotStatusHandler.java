/*
 * A page-callable bridge. Because of @JavascriptInterface, execute() can be called from the page;
 * it reads AppState.state and reports it as a plain boolean.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetStatusHotSpotService bridge: execute() tells whether the hotspot proxy runs (AppState, set by HotSpotService). */
public final class HotSpotStatusHandler {
    public final NetworkService hotSpot;

    public HotSpotStatusHandler(NetworkService hotSpot) {
        this.hotSpot = hotSpot;
    }

    @JavascriptInterface
    public final boolean execute() {
        // Returns true only when the value equals Boolean.TRUE; null or false both give false.
        return Boolean.TRUE.equals(AppState.state.getValue());
    }
}
