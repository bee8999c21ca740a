/*
 * Resolves components from a map of factories keyed by type name and scope. loadModules must run
 * first, copying each DefinitionModule's mappings into registry. get then builds the root-scope
 * key for a class and asks that key's factory for the instance, passing the container itself so
 * the factory can resolve what it depends on.
 */
package unnamed

/**
 * The dependency container: modules are loaded into its [registry] (type name and scope to factory), and
 * components are resolved by class from the root scope.
 */
class Container : Koin() {
    @JvmField val registry = InstanceRegistry()

    /** The container as the app's resolver (read through KoinHolder.app.payload). */
    val instance: Any
        get() = this

    /**
     * Adds every mapping of [modules]. A key already mapped to another factory is replaced when [allowOverride]
     * holds, and refused otherwise.
     */
    fun loadModules(modules: List<*>, allowOverride: Boolean) {
        for (module in modules) {
            // A null element, or one that is not a DefinitionModule, makes this cast throw.
            for ((key, factory) in (module as DefinitionModule).mappings) {
                val existing = registry.instances[key]
                // Adding the very same factory object again passes even without allowOverride;
                // only a different factory under a taken key is refused. A throw leaves the
                // mappings already copied in this call in place.
                if (existing != null && existing !== factory && !allowOverride) {
                    throw IllegalStateException("Already existing definition for $key: ${factory.definition}")
                }
                registry.instances[key] = factory
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>): T {
        // Only root-scope keys are built here, so a definition stored under any other qualifier is
        // never reached through get.
        val key = type.name + "::" + ScopeDefaults.rootQualifier
        val factory = registry.instances[key]
            ?: throw IllegalStateException("No definition found for type '${type.name}'")
        return factory.get(this) as T
    }
}
