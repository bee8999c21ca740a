/*
 * Keeps up to maxSize released objects in a queue for reuse. acquire and release hold the instance
 * lock, so threads may share one pool.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A small pool of reusable objects (androidx Pools / Glide FactoryPools): acquire gives a released object, or a new
 * one from the factory. Crashlytics' settings task reads its executors from the holder of this type.
 */
public class ObjectPool {
    private final ArrayDeque<Object> free = new ArrayDeque<>();
    private final int maxSize;
    private final IndexedFactory factory;
    public Object executors;

    public ObjectPool(int maxSize) {
        this(maxSize, null);
    }

    public ObjectPool(int maxSize, IndexedFactory factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object object = free.poll();
        // With an empty queue and no factory, acquire returns null.
        return object == null && factory != null ? factory.create() : object;
    }

    public synchronized boolean release(Object object) {
        // A full pool refuses the object, and so does a pool that already holds an equal object,
        // which keeps one instance from being queued twice. For example, with maxSize 2 and two
        // objects already held, a third release returns false.
        if (free.size() >= maxSize || free.contains(object)) {
            return false;
        }
        free.add(object);
        return true;
    }
}
