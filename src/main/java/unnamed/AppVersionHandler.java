/*
 * Gives page script the app's version name through execute, which looks it up in PackageManager on
 * every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

/** The page's window.DtAppVersion bridge: the app's version name. */
public final class AppVersionHandler {
    public final Context context;

    public AppVersionHandler(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String execute() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
