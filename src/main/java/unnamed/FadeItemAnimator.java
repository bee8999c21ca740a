/*
 * Holds the removal, move and change durations, and for each of removals, moves, changes and
 * additions one list of animations waiting to start and one of those already running.
 */
package unnamed;

import java.util.ArrayList;

/** RecyclerView's DefaultItemAnimator: its durations and pending and running animation lists. */
public class FadeItemAnimator extends ItemAnimatorBase {
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
    /**
     * The lists are final, so their contents change but the lists themselves are never replaced;
     * being raw, they do no element type checking.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
}
