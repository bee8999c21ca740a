/*
 * Keeps a reference to the FastScroller; the AnimatorListenerAdapter base supplies empty
 * callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

/** FastScroller's AnimatorListener on its show/hide animator. */
public final class ShowHideAnimatorListener extends AnimatorListenerAdapter {
    public final FastScroller scroller;

    public ShowHideAnimatorListener(FastScroller scroller) {
        this.scroller = scroller;
    }
}
