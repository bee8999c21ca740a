/*
 * A factory interface whose default create casts the container to Components and delegates to
 * getAnalyticsRegistrar. Implementers override the hook they use, and any hook left alone throws
 * UnsupportedOperationException.
 */
package unnamed;

/** Makes a component's instance from the container of its dependencies. */
public interface ComponentFactory {
    default Object create(Object container) {
        // A container that is not a Components throws ClassCastException here.
        return getAnalyticsRegistrar((Components) container);
    }

    /** The create of FlagProvider's analytics connector component. */
    default Object getAnalyticsRegistrar(Components container) {
        throw new UnsupportedOperationException("create");
    }

    /** A Firebase component's executor (as a coroutine dispatcher) from the component container. */
    default Object provideExecutor(ComponentLookup container) {
        throw new UnsupportedOperationException("provideExecutor");
    }
}
