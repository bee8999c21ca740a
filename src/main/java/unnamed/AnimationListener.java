/*
 * Two callbacks, each taking a View; AnimatorUpdateHandler calls both with null.
 */
package unnamed;

/** Callbacks of a ViewAnimationSet as a whole. */
public interface AnimationListener {
    void onAnimationStart(android.view.View view);

    void onAnimationEnd(android.view.View view);
}
