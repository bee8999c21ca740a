/*
 * A mutable holder whose single public field can be reassigned at any time.
 */
package unnamed;

/** The state of a running view animation: the animated view. */
public class ViewAnimationState {
    public android.view.View view;
}
