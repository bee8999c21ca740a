/*
 * Adds a baseline anchor, created with this run as its owner, to what the base class provides.
 */
package unnamed;

/** The vertical run of a widget, which also has a baseline. */
public abstract class VerticalRun extends ConstraintWidgetBase {
    public final Anchor baseline = new Anchor(this);

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
    }
}
