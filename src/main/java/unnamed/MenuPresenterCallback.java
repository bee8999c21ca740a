/*
 * Two overloads share one name, and both throw UnsupportedOperationException unless overridden.
 * The one-argument form returns a boolean, the two-argument form nothing.
 */
package unnamed;

/** AppCompat's MenuPresenter.Callback copy: a menu closes (onCloseMenu) or a sub-menu opens (onOpenSubMenu). */
public interface MenuPresenterCallback {
    default void dismissMenu(MenuModel menu, boolean allMenusAreClosing) {
        throw new UnsupportedOperationException("dismissMenu");
    }

    default boolean dismissMenu(MenuModel subMenu) {
        throw new UnsupportedOperationException("dismissMenu");
    }
}
