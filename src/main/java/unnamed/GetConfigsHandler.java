package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's window.DtGetConfigs bridge: execute() gives the configs to choose from (the server's, then the ones added
 * on this device, as the repository last loaded them) as a JSON array.
 */
public final class GetConfigsHandler {
    public final CallbackHolder configs;

    public GetConfigsHandler(CallbackHolder configs) {
        this.configs = configs;
    }

    @JavascriptInterface
    public final String execute() {
        ConfigSnapshot snapshot = (ConfigSnapshot) ((ConfigRepository) configs.delegate).snapshotState.getValue();
        JSONArray list = new JSONArray();
        if (snapshot != null) {
            for (java.util.List<?> items : java.util.Arrays.asList(snapshot.storedItems, snapshot.localItems)) {
                for (Object item : items) {
                    list.put(toJson((ConfigModel) item));
                }
            }
        }
        return list.toString();
    }

    /** A config as the page reads it: id, name, description and category. */
    static JSONObject toJson(ConfigModel config) {
        try {
            return new JSONObject().put("id", config.getId()).put("name", config.getName())
                    .put("description", config.getDescription()).put("category", config.getCategory());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
