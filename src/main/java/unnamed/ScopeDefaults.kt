/*
 * The root qualifier is one private singleton, so it matches only itself, and its toString prints
 * "_root_".
 */
package unnamed

/** The qualifier of the container's root scope, where every definition of the app lives. */
object ScopeDefaults {
    @JvmField val rootQualifier: Any = RootQualifier

    private object RootQualifier {
        override fun toString(): String = "_root_"
    }
}
