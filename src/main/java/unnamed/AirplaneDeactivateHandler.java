/*
 * The counterpart of the activate bridge. On each script call, execute fetches the current view
 * model from handlers.value and passes its status monitor a PendingAction with a single ToggleStep
 * set to false.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtAirplaneDeactivate bridge: execute() asks the assistant to switch airplane mode off (the toggles' StatusMonitor; kept until the assistant is ready). */
public final class AirplaneDeactivateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneDeactivateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute() {
        ((MainViewModel2) handlers.value).getToggles().statusMonitor.apply(new PendingAction(Lists.of(new ToggleStep(false))));
    }
}
