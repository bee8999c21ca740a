/*
 * Extends the AppCompat toolbar with public fields that other classes assign and read directly. It
 * offers only the Context constructor.
 */
package unnamed;

import android.content.Context;

/**
 * AppCompat's Toolbar under the field names the merged callbacks read: a is its menu view, R its menu providers, T
 * its item listener, c0 its menu builder callback, mExpandedMenuPresenter (private in AppCompat; this field is the
 * merged code's own, which ClickRouter reads) the presenter of its expanded action view.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public ActionMenuView a;
    public final MenuHostHelper R = new MenuHostHelper();
    public ItemSelectedListener T;
    public MultiCallback c0;
    /**
     * Stays null until something assigns it, so readers must check it before use.
     */
    public ToolbarMenuState mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
