/*
 * A JavaScript bridge that ends the app by killing its own process id; nothing is saved or shut
 * down first.
 */
package unnamed;

import android.os.Process;
import android.webkit.JavascriptInterface;

/** The page's window.DtCloseApp bridge: execute() ends the app's process (it holds nothing else to close). */
public final class CloseAppHandler {
    @JavascriptInterface
    public final void execute() {
        Process.killProcess(Process.myPid());
    }
}
