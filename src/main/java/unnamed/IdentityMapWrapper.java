/*
 * Wraps an IdentityHashMap so keys match only by reference, while two wrappers are equal when they
 * hold the same key objects mapped to equal values. EMPTY is one shared wrapper over an empty map.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class IdentityMapWrapper {
    public static final IdentityMapWrapper EMPTY;
    public final IdentityHashMap map;

    static {
        IdentityHashMap map = new IdentityHashMap<>();
        EMPTY = new IdentityMapWrapper(map);
    }

    public IdentityMapWrapper(IdentityHashMap identityHashMap) {
        this.map = identityHashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IdentityHashMap identityHashMap = this.map;
        IdentityHashMap identityHashMap2 = ((IdentityMapWrapper) obj).map;
        // Checking size first lets the one-way scan below suffice: with equal sizes, every key of
        // this map being present in the other means the key sets match.
        if (identityHashMap.size() != identityHashMap2.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) identityHashMap.entrySet()) {
            if (!identityHashMap2.containsKey(entry.getKey())) {
                return false;
            }
            // containsKey above separates a missing key from a null value, and Objects.equals then
            // lets null values match each other.
            if (!Objects.equals(entry.getValue(), identityHashMap2.get(entry.getKey()))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.map.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Summing per-entry hashes makes the result independent of iteration order, so equal
            // wrappers, holding the same keys and equal values, give the same sum.
            i += Objects.hash(entry.getKey(), entry.getValue());
        }

        return i;
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
