/*
 * Gives page scripts a synchronous string answer. execute reads the toggles' state from the view
 * model found in handlers.value at call time and returns its status unchanged.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtAirplaneState bridge: execute() gives the airplane toggle's status as the screen keeps it (EventDispatcher kind 17): ACTIVE, INACTIVE, ACTIVATING or DEACTIVATING. */
public final class AirplaneStateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneStateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final String execute() {
        return ((MainViewModel2) handlers.value).getToggles().state.getStatus();
    }
}
