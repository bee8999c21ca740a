/*
 * Holds a handler and the list of menus currently shown, both open to direct access.
 */
package unnamed;

import android.os.Handler;
import java.util.ArrayList;

/** AppCompat's CascadingMenuPopup copy: its handler and the menus shown. */
public class CascadingMenu {
    public Handler handler;
    public final ArrayList<MenuInfo> shownMenus = new ArrayList<>();
}
