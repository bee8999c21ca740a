/*
 * Starts and cancels a group of view animators as one unit, applying the set's duration,
 * interpolator and update listener to each before starting it. The started flag guards both: start
 * does nothing while started, and cancel does nothing until then.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationSet {
    public final ArrayList animators;
    /**
     * Any negative value, including the initial -1, leaves each animator's duration unchanged.
     */
    public long duration = -1;
    public AnimationListener listener;
    public boolean started;
    public Interpolator interpolator;
    public final AnimatorUpdateHandler updateListener;

    public ViewAnimationSet() {
        AnimatorUpdateHandler animatorUpdateHandler = new AnimatorUpdateHandler(this);
        this.updateListener = animatorUpdateHandler;
        this.animators = new ArrayList();
    }

    public final void cancel() {
        if (!this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((WeakViewAnimator) arrayList.get(i)).cancelAnimation();
        }
        // Clearing the flag lets start run again.
        this.started = false;
    }

    public final void start() {
        ArrayList arrayList;
        int size;
        if (this.started) {
            return;
        }
        arrayList = this.animators;
        size = arrayList.size();
        for (int i = 0; i < size; i++) {
            WeakViewAnimator weakViewAnimator = (WeakViewAnimator) arrayList.get(i);
            long j = this.duration;
            if (j >= 0) {
                weakViewAnimator.setDuration(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Views are held weakly; a view that has been collected is skipped for both the
                // interpolator and the start.
                View view = (View) weakViewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared update handler is attached only when a listener has been set.
            if (this.listener != null) {
                weakViewAnimator.setListener(this.updateListener);
            }
            View view = (View) weakViewAnimator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.started = true;
    }
}
