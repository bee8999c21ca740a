/*
 * Every method by default throws UnsupportedOperationException carrying its own name. An
 * implementer overrides only the calls it expects, and any other call fails at once.
 */
package unnamed;

import android.view.MenuItem;

/** AppCompat's MenuBuilder.Callback copy: told of an item selected and of a change of menu mode. */
public interface MenuCallback {
    /**
     * The result reports whether the selection was handled. Without an override the call throws
     * rather than returning false.
     */
    default boolean selectMenuItem(MenuModel menu, MenuItem item) {
        throw new UnsupportedOperationException("selectMenuItem");
    }

    default void prepareMenuHelper(MenuModel menu) {
        throw new UnsupportedOperationException("prepareMenuHelper");
    }

    /** MenuPresenter.Callback's sub-menu opening: whether the callback handled it. */
    default boolean onOpenSubMenu(MenuModel subMenu) {
        throw new UnsupportedOperationException("onOpenSubMenu");
    }

    /** MenuPresenter.Callback's menu closing. */
    default void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        throw new UnsupportedOperationException("onCloseMenu");
    }

    /** MenuPresenter.Callback's menu closing as the window delegate answers it (force: close at once). */
    default void selectItem(MenuModel menu, boolean force) {
        throw new UnsupportedOperationException("selectItem");
    }
}
