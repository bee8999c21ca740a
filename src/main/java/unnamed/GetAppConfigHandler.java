/*
 * WebView bridge method that returns the stored remote settings as one JSON object string.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * The page's window.DtGetAppConfig bridge: execute() gives the app settings the config server sent (the remote
 * settings ConfigRepository reads, in the app's MMKV) as one JSON object.
 */
public final class GetAppConfigHandler {
    @JavascriptInterface
    public final String execute() {
        JSONObject settings = new JSONObject();
        // Reads the default MMKV store afresh on every call.
        for (RemoteConfigEntry entry : new RemoteConfigSourceImpl(MMKV.defaultMMKV()).load(true)) {
            try {
                // Each value is looked up in the entry's own value by the same key. A later entry
                // with a repeated key overwrites an earlier one.
                settings.put(entry.key, entry.value.get(entry.key));
            } catch (org.json.JSONException e) {
                // A JSONException becomes unchecked, so the page call fails instead of getting
                // partial JSON.
                throw new IllegalStateException(e);
            }
        }
        return settings.toString();
    }
}
