/*
 * Page scripts call execute() to get the device's total bytes sent since boot, or -1 where the
 * count is unsupported.
 */
package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

/** The page's window.DtGetNetworkUploadBytes bridge: the bytes the device has sent (TrafficStats). */
public final class UploadBytesHandler {
    @JavascriptInterface
    public long execute() {
        return TrafficStats.getTotalTxBytes();
    }
}
