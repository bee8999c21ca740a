/*
 * A JavaScript bridge object whose execute looks up the settings store on each call, so the count
 * reflects the servers loaded at that moment; the JavascriptInterface annotation is what exposes
 * it to page script.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page's window.DtCDNCount bridge: execute() gives how many CDN addresses the app holds (the list the VPN start
 * counts into its log, the container's settings store).
 */
public final class CdnCountHandler {
    public final CallbackHolder configs;

    public CdnCountHandler(CallbackHolder configs) {
        this.configs = configs;
    }

    @JavascriptInterface
    public final int execute() {
        return KoinHolder.container().get(SettingsStoreImpl.class).loadServers(false).size();
    }
}
