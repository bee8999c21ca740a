/*
 * Resolves a label key through ConfigStore.Companion.find; an unknown key comes back unchanged. A
 * found label returns its textOrNull, which may be null.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page's window.DtTranslateText bridge: execute(key) gives the app's text for a label key ("LBL_..."), in the
 * app's language; any other text comes back as given.
 */
public final class TranslateTextHandler {
    @JavascriptInterface
    public final String execute(String text) {
        FormattedText label = ConfigStore.Companion.find(text);
        return label == null ? text : label.textOrNull();
    }
}
