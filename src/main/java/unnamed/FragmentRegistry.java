/*
 * FragmentHost subclass that adds a queue of pending launches waiting for their activity results.
 */
package unnamed;

import java.util.ArrayDeque;

/** FragmentManager (FragmentHost) with its activity-result launches waiting for a result. */
public class FragmentRegistry extends FragmentHost {
    public final ArrayDeque<PendingLaunch> pendingResults = new ArrayDeque<>();
}
