/*
 * A task that holds a Parent callback, which onChildDone tells when this child finishes.
 */
package unnamed;

/** A child task that tells its parent when it is done. */
public class ChildTask {
    public Parent parent;

    /** The parent told of a finished child. */
    public interface Parent {
        void onChildDone(ChildTask child);
    }
}
