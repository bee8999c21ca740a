/*
 * Screens implement this to hand out a state object whose release(view) frees the given WebView.
 */
package unnamed

import android.webkit.WebView

/** A screen holding a WebView, which it releases before the view is torn down (SwitchDispatcher kind 17). */
interface WebViewHost {
    val webViewState: WebViewState

    interface WebViewState {
        fun release(view: WebView)
    }
}
