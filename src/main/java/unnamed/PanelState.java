/*
 * Mutable holder of a panel's feature id and its menu model.
 */
package unnamed;

/** AppCompatDelegateImpl.PanelFeatureState copy: the panel's feature id and its menu. */
public class PanelState {
    public int featureId;
    public MenuModel menu;
}
