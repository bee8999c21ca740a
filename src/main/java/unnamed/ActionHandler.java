package unnamed;

/**
 * Adds dispatch (used by SuspendChain) to BaseHandler and gives that contract a separate type.
 */
public interface ActionHandler extends BaseHandler {
    /** Handles a value with an action (SuspendChain kind 2 hands each collected value here). */
    default void dispatch(Action action, Payload payload) {
        throw new UnsupportedOperationException("dispatch");
    }

}
