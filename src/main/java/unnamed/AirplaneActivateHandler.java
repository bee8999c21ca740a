/*
 * Exposed to page scripts through @JavascriptInterface. execute reads the view model from
 * handlers.value at call time and passes the status monitor a PendingAction holding one ToggleStep
 * with true.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtAirplaneActivate bridge: execute() asks the assistant to switch airplane mode on (the toggles' StatusMonitor; kept until the assistant is ready). */
public final class AirplaneActivateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneActivateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        ((MainViewModel2) handlers.value).getToggles().statusMonitor.apply(new PendingAction(Lists.of(new ToggleStep(true))));
    }
}
