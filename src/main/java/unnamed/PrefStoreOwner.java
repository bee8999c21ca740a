/*
 * Carries one value, the store's name, set once at construction.
 */
package unnamed;

/** A Preferences DataStore's delegate owner: the store's name. */
public final class PrefStoreOwner {
    public final String name;

    public PrefStoreOwner(String name) {
        this.name = name;
    }
}
