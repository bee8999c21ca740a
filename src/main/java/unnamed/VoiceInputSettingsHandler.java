/*
 * WebView calls bridge methods on a background thread, so execute() posts the activity call with
 * runOnUiThread. handlers.value must be the main activity, or the cast throws ClassCastException.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGoToVoiceInputSettings bridge: execute() opens the voice input settings through the activity's launcher (its result goes to MainActivityListener kind 2). */
public final class VoiceInputSettingsHandler {
    public final ViewModelHandlers handlers;

    public VoiceInputSettingsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        com.quatanix.presentation.ui.MainActivity activity = (com.quatanix.presentation.ui.MainActivity) handlers.value;
        activity.runOnUiThread(activity::openVoiceInputSettings);
    }
}
