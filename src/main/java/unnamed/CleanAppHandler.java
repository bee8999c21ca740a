/*
 * A JavaScript bridge whose execute() does not do the clean-up itself. It wraps the activity in a
 * MainActivityProvider runnable of kind 9 and hands that to Dispatcher.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/**
 * The page's window.DtCleanApp bridge: execute() runs the app's clean-up, MainActivityProvider kind 9 (the exit action
 * of its ScreenActions): stop the VPN, clear the stores and the RSA key, start MainActivity afresh and end the process.
 */
public final class CleanAppHandler {
    public final ViewModelHandlers handlers;

    public CleanAppHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        // handlers.value must hold the MainActivity; anything else throws ClassCastException on
        // the bridge call.
        MainActivity activity = (MainActivity) handlers.value;
        // JavascriptInterface calls arrive on a WebView background thread, so the activity work
        // goes through Dispatcher instead of running inline.
        Dispatcher.dispatch((Runnable) new MainActivityProvider(activity, 9));
    }
}
