/*
 * Adds to a menu model a pair of calls that switch its items-changed dispatch off and back on.
 */
package unnamed;

/** AppCompat's MenuBuilder (MenuModel) as a rebuild pauses its items-changed dispatch. */
public interface BuilderMenu extends MenuModel {
    void stopDispatchingItemsChanged();

    void startDispatchingItemsChanged();
}
