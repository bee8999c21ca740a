/*
 * Keeps one built screen's views and runs its registered teardown steps when the root detaches
 * from the window. The first addCleanup installs a single attach-state listener. On detach, that
 * listener picks the WebView, runs every step in registration order, empties the list and
 * unregisters itself. webViewState gives hosts a step that strips a view's children.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * One built main screen: its root, and either the classic layout's views (mainViews) or the web screen's callbacks.
 * When it is replaced, its cleanups run with its WebView (SwitchDispatcher kind 17 tears the WebView down through
 * this host's webViewState).
 */
public final class ScreenBinding implements WebViewHost {
    public final View root;
    public final MainLayoutViews mainViews;
    public final CallbackHolder callbacks;
    public final int kind;
    private final List<ActionConsumer> cleanups = new ArrayList<>();
    private final WebViewState webViewState = view -> view.removeAllViews();

    public ScreenBinding(View root, MainLayoutViews mainViews, CallbackHolder callbacks, int kind) {
        this.root = root;
        this.mainViews = mainViews;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public WebViewState getWebViewState() {
        return webViewState;
    }

    /**
     * Registers a teardown step; it runs with this screen's WebView (the web root, or the classic support view)
     * once the root leaves the window, as the next screen replaces it.
     */
    public void addCleanup(ActionConsumer cleanup) {
        cleanups.add(cleanup);
        // Only the first step installs a listener. Later steps join the list it will walk, so
        // every step added before the detach runs exactly once.
        if (cleanups.size() > 1) {
            return;
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The WebView is the root when the root is one, else the classic layout's support
                // view, else null, so every step must accept null.
                WebView webView = root instanceof WebView ? (WebView) root
                        : mainViews != null ? (WebView) mainViews.supportWebView : null;
                for (ActionConsumer step : cleanups) {
                    step.invoke(webView);
                }
                // After clearing and unregistering, a re-attach and a second detach run nothing; a
                // step added after that starts a new list and a new listener.
                cleanups.clear();
                root.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
