/*
 * Wraps a mutable map whose writes go through putUnchecked, which fails with IllegalStateException
 * after freeze. asMap returns a read-only snapshot.
 */
package unnamed

/** Editable preferences (DataStore MutablePreferences): a map that refuses edits once frozen. */
class MutablePrefs(@JvmField val preferencesMap: MutableMap<Any, Any> = LinkedHashMap()) {
    private var frozen = false

    fun asMap(): Map<Any, Any> = java.util.Collections.unmodifiableMap(LinkedHashMap(preferencesMap))

    fun checkNotFrozen() {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
    }

    fun freeze() {
        frozen = true
    }

    fun putUnchecked(key: Any, value: Any?) {
        checkNotFrozen()
        // A null value removes the key rather than storing null.
        if (value == null) {
            preferencesMap.remove(key)
        } else {
            preferencesMap[key] = value
        }
    }
}
