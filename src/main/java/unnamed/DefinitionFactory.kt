/*
 * Base for the strategies that produce a definition's instance.
 */
package unnamed

/** Hands out the instance of one [Definition]; the subclasses decide whether it is shared or built per call. */
abstract class DefinitionFactory(@JvmField val definition: Definition) {
    abstract fun get(container: Container): Any?

    protected fun create(container: Container): Any? {
        // Any Exception from the builder becomes an IllegalStateException naming the definition,
        // with the failure as cause. Errors pass through unwrapped.
        try {
            return definition.definition.invoke(container)
        } catch (e: Exception) {
            throw IllegalStateException("Could not create instance for $definition", e)
        }
    }
}
