/*
 * WebView bridge that returns this device's id from the app preferences.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

/** The page's window.DtGetDeviceID bridge: execute() gives this device's id (AppPrefs.deviceId, the ANDROID_ID the token sync sends). */
public final class GetDeviceIdHandler {
    @JavascriptInterface
    public final String execute() {
        // On every call, preferences are initialised with the Context from KoinHolder before the
        // id is read.
        AppPrefs.init(KoinHolder.container().get(Context.class));
        return AppPrefs.getDeviceId();
    }
}
