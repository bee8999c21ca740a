/*
 * Links page scripts to the username text. The read returns usernameState's current value. The
 * write does not call put directly but hands it to Dispatcher.dispatch as a Runnable.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page's window.DtUsername bridge: execute() reads the username the main screen's field shows, execute(value) stores a new one
 * (as typing it in the field does: the field follows).
 */
public final class UsernameHandler {
    public final CredentialsHandlers credentials;

    public UsernameHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }

    @JavascriptInterface
    public String execute() {
        return credentials.store.usernameState.getValue();
    }

    @JavascriptInterface
    public void execute(String value) {
        // ReadString and WriteString are the converters put receives for this string state; value
        // is passed on as given.
        Dispatcher.dispatch((Runnable) () -> credentials.store.put(value, credentials.store.usernameState, ReadString.INSTANCE, WriteString.INSTANCE));
    }
}
