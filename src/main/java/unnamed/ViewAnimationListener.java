/*
 * Each callback receives the animated view; an implementer must supply all three.
 */
package unnamed;

/** Callbacks of a view property animation. */
public interface ViewAnimationListener {
    void onAnimationStart(android.view.View view);

    void onAnimationEnd(android.view.View view);

    void onAnimationCancel(android.view.View view);
}
