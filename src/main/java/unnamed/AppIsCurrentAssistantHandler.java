/*
 * JavaScript bridge object whose execute reads the status monitor's enabled flag from the
 * handlers' view model on every call.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtAppIsCurrentAssistant bridge: execute() tells whether this app's assistant (DtInteractionService) answered ready, as the airplane toggle's StatusMonitor heard it. */
public final class AppIsCurrentAssistantHandler {
    public final ViewModelHandlers handlers;

    public AppIsCurrentAssistantHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final boolean execute() {
        // The cast needs handlers.value to be a MainViewModel2; any other value throws
        // ClassCastException out of the bridge call.
        return ((MainViewModel2) handlers.value).getToggles().statusMonitor.enabled;
    }
}
