/*
 * Merges two key-value lists into one read-only, insertion-ordered map and replays it to a
 * visitor. For non-repeating keys the last value seen is kept, so entries in the second list win
 * over the first. Repeating keys gather every value from both lists, in order, into a list that is
 * made read-only once merging ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FieldSet extends KeyedValues {

    public final Map fields;

    public FieldSet(KeyValueList first, KeyValueList second) {
        LinkedHashMap map = new LinkedHashMap();
        putAllFields(map, first);
        putAllFields(map, second);
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // repeatable keys hold a list of values
            if (((ContextKey) entry.getKey()).repeating) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }

        this.fields = Collections.unmodifiableMap(map);
    }

    /**
     * Each value is cast to its key's type before it is stored, so a mismatched value throws
     * ClassCastException here. A key that is put again keeps its first position in the
     * LinkedHashMap.
     */
    public static void putAllFields(LinkedHashMap map, KeyValueList source) {
        for (int i = 0; i < source.size(); ++i) {
            ContextKey key = source.keyAt(i);
            Object existing = map.get(key);
            if (key.repeating) {
                List list = (List) existing;
                if (list == null) {
                    list = new ArrayList();
                    map.put(key, list);
                }

                list.add(key.type.cast(source.valueAt(i)));
            } else {
                map.put(key, key.type.cast(source.valueAt(i)));
            }
        }

    }

    @Override
    public final void writeTo(EntryVisitor visitor, VisitContext context) {
        Iterator iterator = this.fields.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ContextKey key = (ContextKey) entry.getKey();
            Object value = entry.getValue();
            // Repeating keys are handed over as an iterator over their value list, not as the list
            // itself.
            if (key.repeating) {
                visitor.visitRepeated(key, ((List) value).iterator(), context);
            } else {
                visitor.visit(key, value, context);
            }
        }

    }

    @Override
    public final int size() {
        return this.fields.size();
    }

    @Override
    public final Set keys() {
        return this.fields.keySet();
    }
}
