/*
 * Holds one mutable delegate whose dispatch method takes no arguments and returns nothing.
 */
package unnamed;

/** A holder of something to dispatch when a posted task runs. */
public class RunnableHolder {
    public Delegate delegate;

    /** What is dispatched. */
    public interface Delegate {
        void dispatch();
    }
}
