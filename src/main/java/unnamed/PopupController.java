/*
 * Base for a popup tied to an anchor View; callers set the listener and anchor fields directly,
 * and subclasses define update.
 */
package unnamed;

import android.view.View;

/** A popup told of visibility changes of its anchor: the listener, the anchor, and its update. */
public abstract class PopupController {
    public VisibilityListener visibilityListener;
    public View anchor;

    public abstract void update();

    /** Told when the popup shows or hides over the anchor. */
    public interface VisibilityListener {
        void onVisibilityChanged(View anchor, boolean visible);
    }
}
