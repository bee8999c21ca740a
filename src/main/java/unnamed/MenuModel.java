/*
 * Adds root lookup and a flagged close as defaults over Menu. By default every menu is its own
 * root.
 */
package unnamed;

import android.view.Menu;

/** AppCompat's MenuBuilder copy: a Menu that the menu callbacks and presenters are handed. */
public interface MenuModel extends Menu {
    /** The root menu of a sub-menu chain (the menu itself for a root menu). */
    default MenuModel getRootMenu() {
        return this;
    }

    /** getRootMenu under the window delegate's name. */
    default MenuModel getRoot() {
        return getRootMenu();
    }

    /** Closes the menu; allMenusAreClosing tells the presenters the whole chain closes. */
    default void close(boolean allMenusAreClosing) {
        // The default ignores the flag; only an override can pass it on to presenters.
        close();
    }
}
