/*
 * Indexes ConfigEntry items by key in list order, then answers a ConfigRequest with the matching
 * entry's value or the request's default.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class KeyedValueLookup {
    public final LinkedHashMap byKey;

    public KeyedValueLookup(List list) {
        list.getClass();
        int capacity = MapCapacity.compute(CollectionSizes.sizeOrDefault(list, 10));
        // The map starts with a capacity of at least 16.
        LinkedHashMap linkedHashMapVar = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // With duplicate keys the later entry replaces the earlier one's value, but
            // LinkedHashMap keeps the key's first position.
            linkedHashMapVar.put(((ConfigEntry) next).key, next);
        }
        this.byKey = linkedHashMapVar;
    }

    public final Object resolve(ConfigRequest configRequest) {
        configRequest.getClass();
        String key = configRequest.key;
        Object defaultValue = configRequest.defaultValue;
        ConfigEntry configEntry = (ConfigEntry) this.byKey.get(key);
        Object value = configEntry != null ? configEntry.value : null;
        // A missing key and an entry whose value is null both return the request's default.
        return value == null ? defaultValue : value;
    }
}
