/*
 * Declares only collapseActionView, so a lambda can implement it.
 */
package unnamed;

/** AppCompat's MenuItemImpl as the Toolbar's expanded item: it collapses its action view. */
public interface ActionViewCollapser {
    boolean collapseActionView();
}
