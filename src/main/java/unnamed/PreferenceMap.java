/*
 * A map of preferences with an atomic frozen flag; every put fails once the flag is true, and this
 * class itself never changes the flag after construction.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** DataStore MutablePreferences copy: a preferences map that can be frozen. */
public final class PreferenceMap {
    /** The frozen flag (atomicfu AtomicBoolean's value). */
    public static final class Flag {
        public final AtomicBoolean value;

        Flag(boolean initial) {
            this.value = new AtomicBoolean(initial);
        }
    }

    public final Map<Object, Object> preferencesMap;
    public final Flag frozen;

    public PreferenceMap(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    /**
     * The map is stored as given, not copied, so outside changes to it show through.
     */
    public PreferenceMap(Map preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new Flag(startFrozen);
    }

    public Map<Object, Object> asMap() {
        // Copies before wrapping, so the returned view does not follow later puts.
        return Collections.unmodifiableMap(new LinkedHashMap<>(preferencesMap));
    }

    public void checkNotFrozen() {
        if (frozen.value.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void putUnchecked(Object key, Object value) {
        checkNotFrozen();
        // Null removes the key instead of storing null.
        if (value == null) {
            preferencesMap.remove(key);
        } else if (value instanceof Set) {
            // Sets are copied into a read-only insertion-ordered set, so later changes to the
            // caller's set do not reach the stored value.
            preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set) value)));
        } else {
            preferencesMap.put(key, value);
        }
    }
}
