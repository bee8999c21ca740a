/*
 * find returns a pooled connection, and getPlanner exposes the planner whose routes it tries.
 */
package unnamed;

/** OkHttp's ExchangeFinder copy: finds a pooled connection by trying the planner's routes. */
public interface ConnectionFinder {
    PooledConnection find();

    ConnectionPlanner getPlanner();
}
