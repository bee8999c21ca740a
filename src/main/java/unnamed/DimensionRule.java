/*
 * Anchor subclass that adds a mutable minimum, which starts at 0.
 */
package unnamed;

/** A run's dimension: an anchor value with a minimum. */
public class DimensionRule extends Anchor {
    public int minimum;

    public DimensionRule(ConstraintWidgetBase run) {
        super(run);
    }
}
