/*
 * Holds a value plus lists of linked anchors. setValue writes only once: the first call marks the
 * anchor resolved and later calls are ignored, so setValue(5) then setValue(9) keeps 5.
 */
package unnamed;

/** A resolvable position of a widget run, with the anchors it depends on and those depending on it. */
public class Anchor {
    public final ConstraintWidgetBase run;
    public final java.util.List targets = new java.util.ArrayList();
    public final java.util.List sources = new java.util.ArrayList();
    public int margin;
    public int strength;
    public DimensionRule dimension;
    public int value;
    public boolean resolved;

    public Anchor(ConstraintWidgetBase run) {
        this.run = run;
    }

    public void setValue(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
    }
}
