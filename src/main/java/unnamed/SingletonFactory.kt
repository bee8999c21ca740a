/*
 * Caches one instance for each container in turn, under a lock on the factory.
 */
package unnamed

/**
 * Builds its definition's instance on the first resolve and hands out that same instance afterwards, for each
 * started container (a container started anew, as for a new application, builds its own).
 */
class SingletonFactory(definition: Definition) : DefinitionFactory(definition) {
    private var owner: Container? = null
    private var value: Any? = null

    override fun get(container: Container): Any? = synchronized(this) {
        // The check is by identity: switching from container A to B rebuilds, and going back to A
        // rebuilds again, because only the latest owner is remembered.
        if (owner !== container) {
            value = create(container)
            owner = container
        }
        value
    }
}
