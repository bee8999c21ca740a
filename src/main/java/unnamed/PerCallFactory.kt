/*
 * Never caches: every get call builds a fresh instance through create.
 */
package unnamed

/** Builds a new instance of its definition on every resolve. */
class PerCallFactory(definition: Definition) : DefinitionFactory(definition) {
    override fun get(container: Container): Any? = create(container)
}
