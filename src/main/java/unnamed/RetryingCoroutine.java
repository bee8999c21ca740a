/*
 * Holder of one untyped result field, mutable and null until set.
 */
package unnamed;

/** A request's retrying coroutine, handed to the handler that parses the response. */
public class RetryingCoroutine {
    public Object result;
}
