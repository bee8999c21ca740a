/*
 * Creates the shared Registry once at class load, passing it through a Dispatcher3 before
 * publishing it.
 */
package unnamed;

public abstract class DefaultRegistry {
    public static final Registry registry;

    static {
        Dispatcher3 dispatcher = new Dispatcher3(2);
        Registry instance = new Registry();
        dispatcher.dispatch(instance);
        registry = instance;
    }
}
