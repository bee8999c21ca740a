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
        ConfigModel chosen = ConfigStoresKt.selectedConfig((ConfigRepository) configs.delegate);
        return chosen == null ? null : GetConfigsHandler.toJson(chosen).toString();
    }
}
