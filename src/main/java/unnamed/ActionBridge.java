/*
 * Exposes one method that JavaScript in a WebView can call: execute() passes a ControllerTask of
 * kind 17, holding this bridge, to Dispatcher.dispatch.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.concurrent.ExecutorService;

public final class ActionBridge {

    public final ServiceHost controller;

    public ActionBridge(ServiceHost controller) {
        this.controller = controller;
    }

    @JavascriptInterface
    public final void execute() {
        ExecutorService executor = Scheduler.executor;
        Dispatcher.dispatch(new ControllerTask(17, this));
    }
}
