/*
 * Abstract menu with two public, mutable links: the item it opens from and its parent menu.
 */
package unnamed;

/** AppCompat's SubMenuBuilder copy: the item it opens from and its parent menu. */
public abstract class SubMenuModel implements MenuModel {
    public android.view.MenuItem menuItem;
    public MenuModel parentMenu;
}
