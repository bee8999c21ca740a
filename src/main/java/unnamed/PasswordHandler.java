/*
 * JavaScript bridge for the stored password. The no-argument execute returns the current value of
 * the store's passwordState. The one-argument execute writes through the store's put with string
 * read and write helpers.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page's window.DtPassword bridge: execute() reads the password the main screen's field shows, execute(value) stores a new one
 * (as typing it in the field does: the field follows).
 */
public final class PasswordHandler {
    public final CredentialsHandlers credentials;

    public PasswordHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }

    @JavascriptInterface
    public String execute() {
        return credentials.store.passwordState.getValue();
    }

    @JavascriptInterface
    public void execute(String value) {
        // Bridge calls arrive off the main thread, so the write is handed to Dispatcher instead of
        // being done on the calling thread.
        Dispatcher.dispatch((Runnable) () -> credentials.store.put(value, credentials.store.passwordState, ReadString.INSTANCE, WriteString.INSTANCE));
    }
}
