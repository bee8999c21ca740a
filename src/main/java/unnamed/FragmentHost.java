/*
 * Holds a queue of launched fragments and a store mapping who-ids to hosted fragments; both store
 * lookups read the same map.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** FragmentManager copy: the launches waiting for a result and the fragments it holds by "who". */
public class FragmentHost {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final Store fragmentStore = new Store();

    /** FragmentStore copy: the active fragments by their "who" id. */
    public static final class Store {
        public final Map<String, HostedFragment> active = new HashMap<>();

        public HostedFragment findFragmentByWho(String who) {
            // Returns null when nothing is registered under who, including a null who, since
            // HashMap accepts a null key.
            return active.get(who);
        }

        /** findFragmentByWho under the merged dispatcher's name. */
        public FragmentItem findByWho(String who) {
            // Same map as findFragmentByWho; returning it as FragmentItem works because
            // HostedFragment implements FragmentItem.
            return active.get(who);
        }
    }
}
