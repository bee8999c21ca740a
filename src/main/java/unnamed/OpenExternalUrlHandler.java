package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/** The page's window.DtOpenExternalUrl bridge: opens the address in the device's browser (a new task). */
public final class OpenExternalUrlHandler {
    public final Context context;

    public OpenExternalUrlHandler(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void execute(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
