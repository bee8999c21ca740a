/*
 * Subclasses the androidx RecyclerView to expose public fields and short-named methods that
 * forward to its public API.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The merged copy of RecyclerView with its internals under their shrunk names, as ServiceHost, PolymorphicWrapper and
 * FastScroller read them: q its ChildHelper, d its Recycler, x its LayoutManager, o0 its State, r0/s0 its
 * items-changed flags, K0 its DEBUG switch, I(View) its getChildViewHolderInt; z its item decorations, A its item
 * touch listeners, B the intercepting one, q0 its scroll listeners (made on first use) and N() its
 * markItemDecorInsetsDirty. These fields are the merged code's own: the real RecyclerView keeps its lists private.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Static, so one value is shared by every instance.
     */
    public static boolean K0;
    public ChildTracker q;
    public ViewRecycler d;
    public RecyclerLayoutManager x;
    /**
     * Created with the view, so it is never null after construction.
     */
    public Flags o0 = new Flags();
    public boolean r0;
    public boolean s0;
    /** The maximum and minimum fling velocities (mMaxFlingVelocity, mMinFlingVelocity). */
    public int j0;
    /** The item animator and the posted-animator flag as the posted animator runner reads them. */
    public ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public int i0;
    /**
     * z and A are final and start empty, so the same lists last for the view's lifetime.
     */
    public final ArrayList<Object> z = new ArrayList<>();
    public final ArrayList<Object> A = new ArrayList<>();
    public Object B;
    public ArrayList<Object> q0;

    /**
     * Only the Context constructor is provided.
     */
    public RecyclerView(Context context) {
        super(context);
    }

    /** The view holder of a child view, from its layout params. */
    public static ItemHolder I(View child) {
        // A null child returns null instead of throwing.
        if (child == null) {
            return null;
        }
        // The child's layout params must be ItemLayoutParams, or the cast throws
        // ClassCastException.
        return ((ItemLayoutParams) child.getLayoutParams()).viewHolder;
    }

    /** RecyclerView.State's structure-changed flag. */
    public static final class Flags {
        public boolean structureChanged;
    }

    /** markItemDecorInsetsDirty under its shrunk name (the public invalidateItemDecorations marks them, then lays out). */
    public void N() {
        invalidateItemDecorations();
    }

    /** stopScroll under its shrunk name. */
    public void j0() {
        // Forwards to the public stopScroll; Java allows this method to share the name of the int
        // field j0.
        stopScroll();
    }

    /** fling(velocityX, velocityY) with the velocity bounds it is clamped to. */
    public boolean F(int velocityX, int velocityY, int minVelocity, int maxVelocity) {
        // Returns fling's own result, which is false when no fling starts.
        return fling(velocityX, velocityY);
    }
}
