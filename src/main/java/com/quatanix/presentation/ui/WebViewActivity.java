/*
 * Hosts a single WebView as the whole screen. onCreate builds and configures the view, keeps it in
 * webView and loads whatever pageUrl picks. Back presses walk the page history before leaving the
 * screen. onDestroy empties webView before tearing the view down.
 */
package com.quatanix.presentation.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one page in a full-screen WebView. The page address comes in the "URL" extra (EventDispatcher kind 4);
 * without it (MainActivityTask kind 4 sends null) the configured web page address is loaded.
 */
public final class WebViewActivity extends AppCompatActivity {
    /**
     * A blank value under this key counts as absent, so pageUrl falls back to the setting.
     */
    public static final String EXTRA_URL = "URL";

    /**
     * Null until onCreate stores the view and null again from the start of onDestroy, which is why
     * onBackPressed checks it.
     */
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView view = new WebView(this);
        WebSettings settings = view.getSettings();
        // Scripts and DOM storage are switched on before the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in an outside browser.
        view.setWebViewClient(new WebViewClient());
        view.setWebChromeClient(new WebChromeClient());
        setContentView(view);
        webView = view;
        // When pageUrl finds nothing, the view stays empty instead of loading a null address.
        String url = pageUrl();
        if (url != null) {
            view.loadUrl(url);
        }
    }

    /** The extra's address, else the configured web page address; null when neither is set. */
    public final String pageUrl() {
        String url = getIntent() != null ? getIntent().getStringExtra(EXTRA_URL) : null;
        // A blank extra such as spaces only falls through to the setting just as a missing one
        // does.
        if (url == null || url.trim().isEmpty()) {
            url = (String) unnamed.SettingsRegistry.settings.get(unnamed.SettingKeys.webPageUrl);
        }
        // A blank setting also yields null, and a found value comes back without its surrounding
        // spaces.
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }

    @Override
    public void onBackPressed() {
        WebView view = webView;
        if (view != null && view.canGoBack()) {
            view.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        WebView view = webView;
        // The field is cleared first, so a back press during teardown goes to the default handling
        // rather than to a view being destroyed.
        webView = null;
        if (view != null) {
            // The same teardown as SwitchDispatcher kind 17 gives a web binding.
            view.stopLoading();
            view.setWebChromeClient(new WebChromeClient());
            view.setWebViewClient(new WebViewClient());
            // Fresh clients, a blank page and cleared history leave no page state behind before
            // destroy.
            view.loadUrl("about:blank");
            view.clearHistory();
            view.removeAllViews();
            view.destroy();
        }
        super.onDestroy();
    }
}
