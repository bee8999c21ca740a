/*
 * A single callback, performAction(), run when a routed click fires.
 */
package unnamed;

/** What ClickRouter kind 0 runs on a click. */
public interface ClickActionTarget {
    void performAction();
}
