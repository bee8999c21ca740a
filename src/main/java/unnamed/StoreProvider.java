/*
 * Provider that returns the same Store on every get(); the Store is created once, inside the
 * shared INSTANCE, and held in a ProviderWrapper.
 */
package unnamed;

public final class StoreProvider implements Provider2 {
    public static final StoreProvider INSTANCE = new StoreProvider();
    public final ProviderWrapper store;

    public StoreProvider() {
        Store obj = new Store();
        this.store = new ProviderWrapper(obj);
    }

    @Override
    public final Object get() {
        return (Store) this.store.value;
    }
}
