/*
 * Memoizing provider. The first get() calls the factory once under double-checked locking, caches
 * the result and drops the factory. Later calls return the cached value without taking the lock.
 */
package unnamed;

public final class ScopedProvider implements Provider3 {
    /**
     * Sentinel distinct from any factory result, so even a null result can be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ActionHandler factory;
    public volatile Object cachedValue;

    public static Provider3 of(ActionHandler factory) {
        // A provider that is already scoped is returned as is rather than wrapped again.
        if ((Object) factory instanceof ScopedProvider) {
            return factory;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.cachedValue = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override
    public final Object get() {
        Object obj;
        Object obj2 = this.cachedValue;
        Object obj3 = UNINITIALIZED;
        // Fast path: the volatile read needs no lock once a value is cached.
        if (obj2 == obj3) {
            synchronized (this) {
                obj = this.cachedValue;
                if (obj == obj3) {
                    Object obj4 = this.factory.get();
                    Object obj5 = this.cachedValue;
                    // A recursive get() from inside the factory can store a value first; the lock
                    // is reentrant, so the same thread reaches this point. A different result is
                    // then an error, while an identical one is accepted.
                    if (obj5 != obj3 && obj5 != obj4) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj5 + " & " + obj4 + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = obj4;
                    // The factory is cleared because it is never called again once cachedValue is
                    // set, which lets its references be collected.
                    this.factory = null;
                    obj = obj4;
                }
            }
            return obj;
        }
        return obj2;
    }
}
