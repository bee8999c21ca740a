/*
 * Collects factories under string keys so the container can look one up by type and scope.
 */
package unnamed

/**
 * A container module: the factories it declares, keyed by "type name::scope". A module built from a declaration
 * (a Dispatcher3 module kind) runs it once on itself.
 */
open class DefinitionModule() {
    /**
     * Insertion-ordered map; a second factory with the same type and scope replaces the first
     * under its key.
     */
    @JvmField val mappings = LinkedHashMap<String, DefinitionFactory>()

    /**
     * Runs after the primary constructor, so mappings already exists when the declaration
     * registers into it.
     */
    constructor(declaration: ActionConsumer) : this() {
        declaration.invoke(this)
    }

    /** Adds a factory under its definition's primary type. */
    fun register(factory: DefinitionFactory) {
        indexPrimaryType(factory)
    }

    fun indexPrimaryType(factory: DefinitionFactory) {
        val definition = factory.definition
        // A null scope becomes the text "null", e.g. type a.b.Foo with no scope gives the key
        // "a.b.Foo::null".
        mappings.put(ClassNames.fullName(definition.primaryType) + "::" + definition.scopeQualifier, factory)
    }
}
