/*
 * Its single JavaScript-callable method reads the stored username and starts CheckUser with the
 * view model found in handlers.value and a new BackendCheckUser.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.tencent.mmkv.MMKV;

/**
 * The page's window.DtStartCheckUser bridge: asks the app's server about the user the main screen's username field
 * holds (the credentials' store, MMKV's default, key "username") and shows the answer in the check-user dialog
 * (CheckUser, through the app's server stand-in BackendCheckUser).
 */
public final class StartCheckUserHandler {
    public final ViewModelHandlers handlers;

    public StartCheckUserHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        // An unset username reads as empty and is still passed on.
        String username = MMKV.defaultMMKV().getString("username", "");
        CheckUser.start((MainViewModel2) handlers.value, username, new BackendCheckUser());
    }
}
