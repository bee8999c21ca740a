/*
 * One shared LocalStorage created when the class loads; no instances allowed.
 */
package unnamed;

/** gRPC's Context.LazyStorage: the context storage in use (thread-local). */
public final class StorageHolder {
    public static final Object instance = new LocalStorage();

    private StorageHolder() {
    }
}
