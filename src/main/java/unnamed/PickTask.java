/*
 * Holds the three inputs of one queued pick: the route table to search, the arguments whose value
 * selects a route, and the child balancer's helper, all set at construction.
 */
package unnamed;

/** A pick queued on a route (LbStateWrapper kind 1): the route table, the pick's arguments and the child's helper. */
public final class PickTask {
    public final RouteLookup routes;
    public final PickArgs args;
    public final ChildHelper helper;

    public PickTask(RouteLookup routes, PickArgs args, ChildHelper helper) {
        this.routes = routes;
        this.args = args;
        this.helper = helper;
    }

    /** What a started task does is left to the library copy that runs it, which the app lacks. */
    public void start() {
        throw new UnsupportedOperationException("route pick task");
    }
}
