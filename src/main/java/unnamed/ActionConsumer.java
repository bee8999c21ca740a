/*
 * Five default methods let a caller use any of the names. invoke, dispatch, onEvent and accept
 * each forward to the next in a cycle, and apply enters the cycle at invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback. Its implementations name the one method they implement differently (invoke, dispatch,
 * onEvent, accept); each of the others passes the call on around the ring until it reaches the implemented one.
 */
public interface ActionConsumer extends Function1<Object, Object> {
    /**
     * An implementation must override at least one of the four in the cycle; with none, a call
     * loops until the stack overflows.
     */
    @Override
    default Object invoke(Object value) {
        return dispatch(value);
    }

    default Object dispatch(Object value) {
        return onEvent(value);
    }

    default Object onEvent(Object value) {
        return accept(value);
    }

    default Object accept(Object value) {
        return invoke(value);
    }

    /** The same call under the name java.util.function.Function uses. */
    default Object apply(Object value) {
        return invoke(value);
    }
}
