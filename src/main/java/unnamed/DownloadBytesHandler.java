/*
 * Gives page JavaScript the device's total received bytes since boot, as TrafficStats reports
 * them, or -1 where unsupported.
 */
package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

/** The page's window.DtGetNetworkDownloadBytes bridge: the bytes the device has received (TrafficStats). */
public final class DownloadBytesHandler {
    @JavascriptInterface
    public long execute() {
        return TrafficStats.getTotalRxBytes();
    }
}
