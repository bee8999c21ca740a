package unnamed

// Reads the stored value and its version; on corruption the last read value is written back.
internal suspend fun updateFirst(value: d02, store: s30, version: c02) {
    // If the read fails with lz, the version comes from writing back the last value read.
    try {
        value.a =
            store.i()
        version.a = store.g().b()
    } catch (e: lz) {
        version.a = store.j(value.a, true)
    }
}

// Applies the transform to the cached data and persists the result when it changed.
internal suspend fun updateSecond(store: s30, context: wy, transform: yr0): Any? {
    val cached =
                    s30.f(store, true) as c20
                val newData = b40.r(
                    context,
                    oi(transform, cached, null, 7)
                )
                val current = cached.b
                // The hash saved at read time must still match; a mismatch means the cached object
                // was changed in place.
                if ((current?.hashCode() ?: 0) == cached.c) {
                    // The data is written only when the transform produced a different value,
                    // which spares unchanged writes.
                    if (cached.b != newData) store.j(
                        newData,
                        true
                    )
                    return newData
                }
                error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
}
