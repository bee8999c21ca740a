/*
 * Per-route list of pick tasks in arrival order, with one untyped pending value; the ArrayList has
 * no synchronization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One route of a RouteLookup: the pick tasks queued on it and the value they wait for (pending). */
public final class RouteEntry {
    public final List<PickTask> tasks = new ArrayList<>();
    public Object pending;

    public void addTask(PickTask task) {
        tasks.add(task);
    }
}
