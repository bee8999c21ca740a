/*
 * Two callbacks with no arguments; handleSelection reports whether the provider took the
 * selection.
 */
package unnamed;

/** AndroidX MenuProvider copy: may handle a selected item; told when the menu closes. */
public interface MenuItemProvider {
    boolean handleSelection();

    void onMenuClosed();
}
