/*
 * Subclasses the AppCompat menu view to add three public fields. The constructor leaves them null
 * and only passes the context on.
 */
package unnamed;

import android.content.Context;

/**
 * AppCompat's ActionMenuView under the field names the merged callbacks read: L is the item click listener, G the
 * menu builder callback, E the presenter.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public ItemClickListener L;
    public MenuCallback G;
    public MenuPresenterImpl E;

    public ActionMenuView(Context context) {
        super(context);
    }
}
