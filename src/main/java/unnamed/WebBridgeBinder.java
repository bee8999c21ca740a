/*
 * One static call wires a WebView for the page's bridges: settings and client first, then each
 * map's objects under their keys, and a lifecycle observer that takes the names off again. The
 * maps are read again at ON_DESTROY, so a name taken out of a map before then stays attached to
 * the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

/**
 * Puts the bridges on a WebView: JavaScript and DOM storage on, the page client, and each handler of both maps
 * added as a JavaScript interface under its name; the interfaces are removed when the owner is destroyed.
 */
public final class WebBridgeBinder {
    private WebBridgeBinder() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void bind(WebView webView, LifecycleOwner owner, ReturnCallback client, MainViewModel2 viewModel,
            ConfigRepository configs, HandlerMap webMethods, HandlerMap androidMethods) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(client);
        for (HandlerMap map : new HandlerMap[] {webMethods, androidMethods}) {
            for (Map.Entry<String, Object> entry : map.entries().entrySet()) {
                // WebView shows added objects to JavaScript only from the next page load, so a
                // page already loaded sees them only after reloading.
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        // Only ON_DESTROY acts; other lifecycle events pass through untouched.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (HandlerMap map : new HandlerMap[] {webMethods, androidMethods}) {
                    for (String name : map.entries().keySet()) {
                        webView.removeJavascriptInterface(name);
                    }
                }
            }
        });
    }
}
