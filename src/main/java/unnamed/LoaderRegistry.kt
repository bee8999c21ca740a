/*
 * Keeps factories in registration order in one list, and both append and build hold this object's
 * lock.
 */
package unnamed

/** Glide MultiModelLoaderFactory copy: the loader factories by model and data class. */
class LoaderRegistry {
    private class Entry(val model: Class<*>, val data: Class<*>, val factory: LoaderFactory)

    private val entries = ArrayList<Entry>()

    @Synchronized
    fun append(model: Class<*>, data: Class<*>, factory: LoaderFactory) {
        entries.add(Entry(model, data, factory))
    }

    /** The loader of the first factory registered for the model and data class. */
    @Synchronized
    fun build(model: Class<*>, data: Class<*>): DataLoader {
        // The first match wins: the registered model must be a supertype of the requested model,
        // and the requested data class a supertype of the registered one; for example, an entry
        // for Object and String serves build(String, CharSequence).
        val entry = entries.firstOrNull { it.model.isAssignableFrom(model) && data.isAssignableFrom(it.data) }
            ?: throw IllegalStateException("No loader for model $model and data $data")
        // The factory receives this registry so it can build inner loaders; the lock is still held
        // during that call, which is allowed because monitors are reentrant.
        return entry.factory.build(this)
    }
}
