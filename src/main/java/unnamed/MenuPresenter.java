/*
 * Two public mutable fields, both null until set, with no behaviour of its own.
 */
package unnamed;

/** AppCompat's BaseMenuPresenter copy: its menu and the callback told of sub-menus opening and menus closing. */
public class MenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;
}
