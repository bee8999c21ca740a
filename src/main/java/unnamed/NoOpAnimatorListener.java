/*
 * Animation callback whose start hook does nothing; the other hooks keep AnimationCallback's
 * behaviour.
 */
package unnamed;

public final class NoOpAnimatorListener extends AnimationCallback {
   @Override
   public final void onAnimationStart() {
   }
}
