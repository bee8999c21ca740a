/*
 * Creates a plain Dialog whose title bar is removed in the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The log dialog's window, without a title (the layout has its own header). */
public final class LoggerDialog extends Dialog {
    public LoggerDialog(Context context) {
        super(context);
        // Must come before the content is set, and here it runs before any caller can set it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
