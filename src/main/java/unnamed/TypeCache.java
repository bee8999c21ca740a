/*
 * Provides EMPTY_LOAD_PATH, a shared constant built entirely from Object.class types with a single
 * entry. Each instance also holds an ObjectPool and an AtomicReference that starts out holding
 * null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {

    public static final LoadPath EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new TypeEntry(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
            new NativeProcessUtils(16), null)), null);

    public final ObjectPool extras;

    public final AtomicReference cachedValue;

    public TypeCache() {
        ObjectPool objects = new ObjectPool(0);
        this.extras = objects;
        this.cachedValue = new AtomicReference();
    }
}
