/*
 * WebView bridge that returns the selected config as JSON; toJson builds the object the page
 * reads.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetDefaultConfig bridge: execute() gives the chosen config as JSON, or null when none is chosen. */
public final class GetDefaultConfigHandler {
    public final CallbackHolder configs;

    public GetDefaultConfigHandler(CallbackHolder configs) {
        this.configs = configs;
    }

    @JavascriptInterface
    public final String execute() {
        // configs.delegate must be a ConfigRepository, or the cast throws ClassCastException.
        ConfigModel chosen = ConfigStoresKt.selectedConfig((ConfigRepository) configs.delegate);
        // Returns Java null when nothing is selected, and the page receives null.
        return chosen == null ? null : toJson(chosen).toString();
    }

    /** A config as the page reads it: id, name, description and category. */
    static org.json.JSONObject toJson(ConfigModel config) {
        try {
            // put with a null value removes the key instead of storing null, so a config without a
            // description gives JSON with no description field.
            return new org.json.JSONObject().put("id", config.getId()).put("name", config.getName())
                    .put("description", config.getDescription()).put("category", config.getCategory());
        } catch (org.json.JSONException e) {
            // The checked JSONException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
