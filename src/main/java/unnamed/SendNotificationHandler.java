/*
 * Exposes one method to page JavaScript, which passes the title and message to the held
 * PageNotifier unchanged and without checks.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtSendNotification bridge: execute(title, message) posts them as a notification (PageNotifier). */
public final class SendNotificationHandler {
    public final PageNotifier notifier;

    public SendNotificationHandler(PageNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * Without this annotation the WebView would not expose execute to page script.
     */
    @JavascriptInterface
    public final void execute(String title, String message) {
        notifier.send(title, message);
    }
}
