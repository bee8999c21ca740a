/*
 * Declares two hover callbacks, each given the menu and an item, though the item types differ:
 * MenuItem for one and MenuEntry for the other.
 */
package unnamed;

import android.view.MenuItem;

/** AppCompat's MenuItemHoverListener copy as the cascading popup answers it. */
public interface MenuHoverListener {
    void removeCallbacks(MenuModel menu, MenuItem item);

    void scheduleNext(MenuModel menu, MenuEntry item);
}
