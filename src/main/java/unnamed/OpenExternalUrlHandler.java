/*
 * A JavaScript bridge object that opens a page-supplied address outside the app. It reuses
 * ActionClickListener's kind 1 behaviour and acts as that listener's LinkScreen, starting the
 * intent from its stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The page's window.DtOpenExternalUrl bridge: opens the address in the device's browser (a new task) as the app opens a
 * link (ActionClickListener kind 1: ACTION_VIEW with the trimmed address; a failure shows LINK_OPEN_FAILED).
 */
public final class OpenExternalUrlHandler implements LinkScreen {
    public final Context context;

    public OpenExternalUrlHandler(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void execute(String url) {
        // Bridge methods are called off the main thread, so the click is handed to Dispatcher.
        // onClick gets null because no view was clicked.
        Dispatcher.dispatch((Runnable) () -> new ActionClickListener(1, this, url).onClick(null));
    }

    @Override
    public void launchIntent(Intent intent) {
        // An application or service context has no task of its own, so starting an activity from
        // it needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public Context contextOrNull() {
        return context;
    }
}
