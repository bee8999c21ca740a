/*
 * Definition that returns the same stored context object on every call, whatever container is
 * passed and whatever kind it was built with.
 */
package unnamed

/** Builds the application context's definitions (kind 0: as Application, kind 1: as Context): the context itself. */
class ContextDefinition(@JvmField val context: Any, @JvmField val kind: Int) : (Container) -> Any? {
    override fun invoke(container: Container): Any? = context
}
