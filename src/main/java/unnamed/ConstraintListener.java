/*
 * A single callback that receives the new value, untyped.
 */
package unnamed;

/** Told when an observed value changes. */
public interface ConstraintListener {
    void onConstraintChanged(Object value);
}
