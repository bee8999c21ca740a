/*
 * Abstract continuation base that only forwards its completion object to BaseContinuation's
 * constructor.
 */
package unnamed;

/** A request step's continuation: the same state-machine base as BaseContinuation. */
public abstract class RequestContext extends BaseContinuation {
    public RequestContext(Object completion) {
        super(completion);
    }
}
