/*
 * On each animation frame, invalidates the parent of the view held in the holder's
 * ViewAnimationState so the parent redraws; that parent must be a View.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectHolder holder;

    public InvalidateOnAnimationListener(ObjectHolder holder, View view) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((ViewAnimationState) this.holder.value).view.getParent()).invalidate();
    }
}
