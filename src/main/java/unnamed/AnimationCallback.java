/*
 * Both callbacks do nothing, so a subclass overrides only what it needs.
 */
package unnamed;

/** Animation start/end callbacks with empty defaults. */
public abstract class AnimationCallback {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }
}
