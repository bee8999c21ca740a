/*
 * Exposes execute(int) to page script in a WebView; each call wraps this bridge and the given
 * number in an EventTask and hands it to Dispatcher.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.concurrent.ExecutorService;

public final class EventBridge {
    public final CallbackHolder service;

    public EventBridge(CallbackHolder service) {
        this.service = service;
    }

    @JavascriptInterface
    public final void execute(int i){
        ExecutorService executor = AppExecutors.executor;
        Dispatcher.dispatch(new EventTask(this, i, 0));
    }
}
