/*
 * Keyed closeables in insertion order. Callers must synchronize on lock when touching the map,
 * since LinkedHashMap is not thread-safe.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The closeables a view model keeps by key (guarded by {@link #lock}), closed with it. */
public final class CloseableRegistry {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> closeables = new LinkedHashMap<>();
}
