/*
 * Fades a fast scroller's vertical thumb and track together: each animation frame turns the
 * animator's float value into one alpha for both drawables and redraws the owning list view.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FastScroller rowState;

    public AlphaUpdateListener(FastScroller rowState) {
        this.rowState = rowState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Scales the animated value to the 0–255 alpha range and truncates, so 0.5f gives 127.5
        // and then 127.
        int intValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        FastScroller rowState = this.rowState;
        rowState.verticalThumbDrawable.setAlpha(intValue);
        rowState.verticalTrackDrawable.setAlpha(intValue);
        rowState.recyclerView.invalidate();
    }
}
