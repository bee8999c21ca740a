/*
 * A mutable holder for one menu reference, null until it is assigned.
 */
package unnamed;

/** CascadingMenuPopup.CascadingMenuInfo copy: the menu a shown popup holds. */
public class MenuInfo {
    public MenuModel menu;
}
