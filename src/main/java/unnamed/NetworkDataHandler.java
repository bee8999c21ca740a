/*
 * Serves page script a JSON string of the received and sent byte counts, read afresh from the
 * TrafficCounter on each call.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/** The page's window.DtGetNetworkData bridge: execute() gives the device's traffic so far as JSON: bytes received ("download") and sent ("upload"). */
public final class NetworkDataHandler {
    public final TrafficCounter traffic;

    public NetworkDataHandler(TrafficCounter traffic) {
        this.traffic = traffic;
    }

    @JavascriptInterface
    public final String execute() {
        try {
            // E.g. {"download":1024,"upload":512}; a JSONException becomes IllegalStateException.
            return new JSONObject().put("download", traffic.receivedBytes()).put("upload", traffic.sentBytes()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
