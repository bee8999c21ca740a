/*
 * Gives the current data, and collects it into a handler with a completion context.
 */
package unnamed;

/** DataStore copy: data and its collection. */
public interface DataSource {
    ResultType getData();

    Object collect(ActionHandler2 handler, RequestContext completion);
}
