/*
 * collapser is public and mutable, and starts null until assigned.
 */
package unnamed;

/** AppCompat Toolbar's ExpandedActionViewMenuPresenter: collapser is its expanded menu item (mCurrentExpandedItem). */
public class ToolbarMenuState {
    public ActionViewCollapser collapser;
}
