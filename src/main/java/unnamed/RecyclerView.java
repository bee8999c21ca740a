package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The merged copy of RecyclerView with its internals under their shrunk names, as ServiceHost reads them: q its
 * ChildHelper, d its Recycler, x its adapter-update callback, o0 its State, r0/s0 its items-changed flags, K0 its
 * DEBUG switch and I(View) its getChildViewHolderInt.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static boolean K0;
    public ChildTracker q;
    public ViewRecycler d;
    public UpdateCallback x;
    public Flags o0 = new Flags();
    public boolean r0;
    public boolean s0;
    /** The maximum and minimum fling velocities (mMaxFlingVelocity, mMinFlingVelocity). */
    public int j0;
    /** The item animator and the posted-animator flag as the posted animator runner reads them. */
    public ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public int i0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The view holder of a child view, from its layout params. */
    public static ItemHolder I(View child) {
        if (child == null) {
            return null;
        }
        return ((ItemLayoutParams) child.getLayoutParams()).viewHolder;
    }

    /** RecyclerView.State's structure-changed flag. */
    public static final class Flags {
        public boolean structureChanged;
    }

    /** The callback AdapterHelper's updates are dispatched to. */
    public interface UpdateCallback {
        void onItemsAdded(int positionStart, int itemCount);

        void onItemsRemoved(int positionStart, int itemCount);

        void onItemsUpdated(int positionStart, int itemCount);

        void onItemsMoved(int from, int to);

        /** The layout manager's canScrollVertically under its shrunk name. */
        default boolean e() {
            throw new UnsupportedOperationException("e");
        }

        /** The layout manager's canScrollHorizontally under its shrunk name. */
        default boolean d() {
            throw new UnsupportedOperationException("d");
        }
    }

    /** stopScroll under its shrunk name. */
    public void j0() {
        stopScroll();
    }

    /** fling(velocityX, velocityY) with the velocity bounds it is clamped to. */
    public boolean F(int velocityX, int velocityY, int minVelocity, int maxVelocity) {
        return fling(velocityX, velocityY);
    }
}
