/*
 * Draws and drives a fast-scroll thumb for a RecyclerView. The constructor sizes thumbs and tracks
 * from the drawables and builds a 0-to-1 animator with AlphaUpdateListener and
 * ShowHideAnimatorListener. It then adds the scroller to the view's z and A lists and a scroll
 * listener to q0. setState moves between hidden, visible and dragging: it fades the thumb in
 * through show and posts hideRunnable to run later. The hit tests and computeScrollDelta turn
 * touch positions into thumb hits and content scroll amounts.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;


import java.util.ArrayList;

public final class FastScroller {

    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] STATE_PRESSED_STATE_SET = {android.R.attr.state_pressed};

    /**
     * Scroller states. setState compares the old value with the new one to detect entering or
     * leaving dragging.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    /**
     * Animation states checked by show; only fading out and out restart the fade-in.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    /**
     * Fade-in length, then the delays before hideRunnable runs after becoming visible or after a
     * drag ends, all in milliseconds.
     */
    private static final int SHOW_DURATION_MS = 500;
    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;

    public final ValueAnimator showHideAnimator;
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public final StateListDrawable verticalThumbDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int margin;
    public final int minimumRange;
    public final RunnableTask hideRunnable;

    public RecyclerView recyclerView;
    public int recyclerViewWidth = 0;
    public int recyclerViewHeight = 0;
    public float pointerDragOffset;
    public int thumbHeight;
    public int thumbWidth;
    public int thumbX;
    public int thumbY;
    public float dragFraction;
    public boolean isDragging = false;
    public boolean isHideRequested = false;

    /**
     * One of STATE_HIDDEN, STATE_VISIBLE or STATE_DRAGGING, changed only at the end of setState.
     */
    public int state = STATE_HIDDEN;

    public int hideDelayState = 0;

    public int animationState = ANIMATION_STATE_OUT;


    public FastScroller(
            RecyclerView recyclerView,
            StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable,
            int defaultThickness,
            int scrollbarMargin,
            int minScrollbarLength) {

        hideRunnable = new RunnableTask(8, this);
        ScrollChangeListener scrollListener = new ScrollChangeListener(1, this);

        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;

        // Each thickness is at least defaultThickness; for example, a 4 px wide drawable with
        // defaultThickness 8 gives 8.
        verticalThumbWidth = Math.max(defaultThickness, verticalThumbDrawable.getIntrinsicWidth());
        verticalTrackWidth = Math.max(defaultThickness, verticalTrackDrawable.getIntrinsicWidth());
        horizontalThumbHeight = Math.max(defaultThickness, horizontalThumbDrawable.getIntrinsicWidth());
        horizontalTrackHeight = Math.max(defaultThickness, horizontalTrackDrawable.getIntrinsicWidth());

        margin = scrollbarMargin;
        minimumRange = minScrollbarLength;

        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        showHideAnimator = animator;
        animator.addListener(new ShowHideAnimatorListener(this));
        animator.addUpdateListener(new AlphaUpdateListener(this));

        // Comparing before reassigning makes attaching the same view twice a no-op.
        RecyclerView previous = this.recyclerView;
        if (previous == recyclerView) {
            return;
        }
        // Detach from the previous view before attaching to the new one.
        if (previous != null) {
            ArrayList decorations = previous.z;
            RecyclerLayoutManager layout = previous.x;
            if (layout != null) {
                layout.checkNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
            }
            decorations.remove(this);
            if (decorations.isEmpty()) {
                previous.setWillNotDraw(previous.getOverScrollMode() == 2);
            }
            previous.N();
            previous.requestLayout();
            RecyclerView current = this.recyclerView;
            current.A.remove(this);
            if (current.B == this) {
                current.B = null;
            }
            ArrayList scrollListeners = this.recyclerView.q0;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(hideRunnable);
        }
        this.recyclerView = recyclerView;
        ArrayList decorations = recyclerView.z;
        RecyclerLayoutManager layout = recyclerView.x;
        if (layout != null) {
            layout.checkNotInLayoutOrScroll("Cannot add item decoration during a scroll  or layout");
        }
        // setWillNotDraw(false) is called when z was empty, so the view draws once this entry is
        // added.
        if (decorations.isEmpty()) {
            recyclerView.setWillNotDraw(false);
        }
        decorations.add(this);
        recyclerView.N();
        recyclerView.requestLayout();
        this.recyclerView.A.add(this);
        RecyclerView current = this.recyclerView;
        if (current.q0 == null) {
            current.q0 = new ArrayList<>();
        }
        current.q0.add(scrollListener);
    }

    public static int computeScrollDelta(float oldDragPos, float newDragPos,
                                         int[] range, int thumbLength, int contentScroll, int viewLength) {
        // A zero drag range returns 0 early, which also avoids dividing by zero.
        int dragRange = range[1] - range[0];
        if (dragRange == 0) {
            return 0;
        }

        // Position the scrollbar according to the difference in content screen space,
        // translate that to a difference in visible viewport, and then
        // scale according to the difference in thumb drag space.
        int scrollViewport = thumbLength - viewLength;
        // Example: range {0, 100}, thumbLength 1000 and viewLength 200 give scrollViewport 800;
        // dragging from 10 to 20 gives 10 / 100 * 800 = 80, cast to int after the float math.
        int scrollDelta = (int) ((newDragPos - oldDragPos) / dragRange * scrollViewport);
        int finalScrollPos = contentScroll + scrollDelta;

        // Prevent scrolling past x==0 when dragging left and past x==scrollViewport when
        // dragging right.
        if (finalScrollPos >= scrollViewport || finalScrollPos < 0) {
            // Reached when, for example, contentScroll 750 makes the target 830, outside [0, 800).
            // With contentScroll 100 the target 180 is inside, and 80 is returned.
            return 0;
        }

        return scrollDelta;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        // A hit needs y in the bottom horizontalThumbHeight pixels and x within half of
        // thumbHeight either side of thumbX; the halving is integer division.
        return y >= (recyclerViewHeight - horizontalThumbHeight)
                && x >= (thumbX - thumbHeight / 2)
                && x <= (thumbX + thumbHeight / 2);
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        final int rtlThumbWidth = verticalThumbWidth;
        // Layout direction 1 is right-to-left, so the hit strip is the left verticalThumbWidth
        // pixels there and the right ones otherwise. y must lie within thumbWidth / 2 of thumbY.
        return (recyclerView.getLayoutDirection() == 1 ? x <= rtlThumbWidth : x >= recyclerViewWidth - rtlThumbWidth)
                && y >= (thumbY - thumbWidth / 2)
                && y <= (thumbY + thumbWidth / 2);
    }

    public final void setState(int newState) {
        RecyclerView recyclerView = this.recyclerView;
        RunnableTask runnableTask = this.hideRunnable;
        StateListDrawable verticalThumbDrawable = this.verticalThumbDrawable;

        // Entering dragging shows the pressed drawable state and cancels any pending hide, so the
        // thumb stays up.
        if (newState == STATE_DRAGGING && state != STATE_DRAGGING) {
            verticalThumbDrawable.setState(STATE_PRESSED_STATE_SET);
            recyclerView.removeCallbacks(runnableTask);
        }

        // Hiding only invalidates for a redraw. Any other state calls show, which starts a fade-in
        // unless one is already running.
        if (newState == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            show();
        }

        // Leaving dragging restores the normal drawable state and reschedules the hide 1200 ms
        // out; becoming visible reschedules it 1500 ms out. Removing callbacks first keeps a
        // single pending hide.
        if (state == STATE_DRAGGING && newState != STATE_DRAGGING) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(runnableTask);
            recyclerView.postDelayed(runnableTask, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (newState == STATE_VISIBLE) {
            recyclerView.removeCallbacks(runnableTask);
            recyclerView.postDelayed(runnableTask, HIDE_DELAY_AFTER_VISIBLE_MS);
        }

        // Assigned last so the checks above see the previous state.
        state = newState;
    }

    public final void show() {
        int i = animationState;
        ValueAnimator valueAnimator = showHideAnimator;
        switch (i) {
            // A fade-out is cancelled and then falls through to fade in from where it stopped.
            case ANIMATION_STATE_FADING_OUT:
                valueAnimator.cancel();
                // falls through
            case ANIMATION_STATE_OUT:
                animationState = ANIMATION_STATE_FADING_IN;
                // Starting at the current animated value, for example 0.4, rather than 0 avoids
                // restarting the animation from the beginning.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
                valueAnimator.setDuration(SHOW_DURATION_MS);
                valueAnimator.setStartDelay(0);
                valueAnimator.start();
                return;
            default:
        }
    }
}
