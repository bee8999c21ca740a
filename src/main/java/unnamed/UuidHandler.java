/*
 * Links page scripts to the UUID text. The read returns uuidState's current value. The write hands
 * the store's put to Dispatcher.dispatch as a Runnable instead of calling it directly.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page's window.DtUuid bridge: execute() reads the UUID the main screen's field shows, execute(value) stores a new one
 * (as typing it in the field does: the field follows).
 */
public final class UuidHandler {
    public final CredentialsHandlers credentials;

    public UuidHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }

    @JavascriptInterface
    public String execute() {
        return credentials.store.uuidState.getValue();
    }

    @JavascriptInterface
    public void execute(String value) {
        // The same put as for the username, aimed at uuidState with the string read and write
        // converters.
        Dispatcher.dispatch((Runnable) () -> credentials.store.put(value, credentials.store.uuidState, ReadString.INSTANCE, WriteString.INSTANCE));
    }
}
