/*
 * Forwards start, end and cancel from a platform Animator to the listener, always passing the
 * stored view instead of the animator; repeat and the other adapter callbacks keep their empty
 * bodies.
 */
package unnamed;

/** Bridges platform animator callbacks to a ViewAnimationListener for one view. */
public final class ListenerBridge extends android.animation.AnimatorListenerAdapter {
    public final ViewAnimationListener listener;
    public final android.view.View view;

    public ListenerBridge(ViewAnimationListener listener, android.view.View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        listener.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        // The platform follows a cancel with onAnimationEnd, so the listener sees cancel and then
        // end for the same view.
        listener.onAnimationCancel(view);
    }
}
