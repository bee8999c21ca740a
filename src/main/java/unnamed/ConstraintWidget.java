/*
 * A mutable bag of fields: multipliers start at 1 and biases at 0.5, while size limits and ratio
 * start at 0 and the runs and parent start null.
 */
package unnamed;

/** A laid-out widget: its two runs, size limits, bias, ratio and parent. */
public class ConstraintWidget {
    public ConstraintWidgetBase horizontal;
    public VerticalRun vertical;
    public ConstraintWidget parent;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public float horizontalMultiplier = 1f;
    public float verticalMultiplier = 1f;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public float ratio;
}
