/*
 * WebViewClient carrying an integer kind; the kind does not change URL handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page client of a bridged WebView: kind 26 is the full web screen, kind 15 the classic screen's support view.
 * Links stay in the view.
 */
public final class ReturnCallback extends WebViewClient {
    public final int kind;

    public ReturnCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself, for any kind.
        return false;
    }
}
