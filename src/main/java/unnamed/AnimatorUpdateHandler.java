/*
 * Passes a set's first start on once, and its end only after every animator has ended. It then
 * resets its counters so the next run reports afresh.
 */
package unnamed;

/**
 * The shared listener of a ViewAnimationSet's animators: reports the first start and, once every animator has
 * ended, the end to the set's listener, and clears the set's started flag.
 */
public final class AnimatorUpdateHandler implements ViewAnimationListener {
    public final ViewAnimationSet set;
    private boolean startReported;
    /**
     * With three animators, only the third end reports the set's end and resets this count to
     * zero.
     */
    private int ended;

    public AnimatorUpdateHandler(ViewAnimationSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(android.view.View view) {
        if (startReported) {
            return;
        }
        startReported = true;
        if (set.listener != null) {
            // The set's listener receives null, not the view whose animator started.
            set.listener.onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(android.view.View view) {
        ended++;
        if (ended == set.animators.size()) {
            if (set.listener != null) {
                set.listener.onAnimationEnd(null);
            }
            ended = 0;
            startReported = false;
            set.started = false;
        }
    }

    @Override
    public void onAnimationCancel(android.view.View view) {
    }
}
