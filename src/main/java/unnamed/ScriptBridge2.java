/*
 * Exposes a no-argument execute() to page script in a WebView; each call dispatches a ScriptTask
 * of kind 9 that holds this bridge.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.concurrent.ExecutorService;

public final class ScriptBridge2 {
    
    public final CallbackHolder service;

    public ScriptBridge2(CallbackHolder service) {
        this.service = service;
    }

    @JavascriptInterface
    public final void execute(){
        ExecutorService executor = AppExecutors.executor;
        Dispatcher.dispatch(new ScriptTask(9, this));
    }
}
