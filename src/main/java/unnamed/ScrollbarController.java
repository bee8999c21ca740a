package unnamed;

import android.animation.ValueAnimator;

/**
 * RecyclerView's FastScroller (FastScroller.java, which can't compile as written; FadingOverlay holds its drawables):
 * its show/hide animator and animation state.
 */
public class ScrollbarController extends FadingOverlay {
    public ValueAnimator showHideAnimator;
    public int animationState;
}
