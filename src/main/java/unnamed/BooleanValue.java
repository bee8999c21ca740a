/*
 * Wraps the evaluator's nullable Boolean result in a final field.
 */
package unnamed;

/** A boolean value of the expression evaluator. */
public final class BooleanValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
