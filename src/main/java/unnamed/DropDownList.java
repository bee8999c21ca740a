/*
 * A ListView that holds one pending click Runnable. drawableStateChanged is overridden as public,
 * but it only calls the parent.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** AppCompat's DropDownListView: a ListView with a pending click. */
public class DropDownList extends ListView {
    public Runnable pendingClickRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
