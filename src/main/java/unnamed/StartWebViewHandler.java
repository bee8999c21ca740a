/*
 * Its single JavaScript-callable method starts WebViewActivity from the Context in handlers.value
 * and passes url under EXTRA_URL.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtStartWebViewActivity bridge: execute(url) shows that page in WebViewActivity (extra "URL"; without one it shows the configured page). */
public final class StartWebViewHandler {
    public final ViewModelHandlers handlers;

    public StartWebViewHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final void execute(String url) {
        // handlers.value must be a Context, or the cast throws.
        android.content.Context context = (android.content.Context) handlers.value;
        android.content.Intent intent = new android.content.Intent(context, com.quatanix.presentation.ui.WebViewActivity.class);
        intent.putExtra(com.quatanix.presentation.ui.WebViewActivity.EXTRA_URL, url);
        context.startActivity(intent);
    }
}
