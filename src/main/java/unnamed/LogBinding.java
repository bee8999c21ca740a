/*
 * Holds the two views of one log row as plain View references; callers cast them to the widget
 * types they need.
 */
package unnamed;

import android.view.View;

/** The views of one log row (item_logger): its root and its message text. */
public final class LogBinding {
    public final int kind;
    public final View root;
    public final View messageText;

    public LogBinding(int kind, View root, View messageText) {
        this.kind = kind;
        this.root = root;
        this.messageText = messageText;
    }
}
