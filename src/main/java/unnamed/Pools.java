/*
 * Static factory only: threadSafe builds an ObjectPool of the given size around the factory.
 */
package unnamed;

/** Glide FactoryPools.threadSafe: a synchronized pool that makes objects with the factory. */
public final class Pools {
    private Pools() {
    }

    public static ObjectPool threadSafe(int size, IndexedFactory factory) {
        return new ObjectPool(size, factory);
    }
}
