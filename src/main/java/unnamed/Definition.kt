/*
 * One container binding, whose toString also names it in DefinitionFactory's creation errors.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * One dependency definition of the container: the scope it belongs to, the type it is resolved by, the code that
 * builds the instance (given the resolving container) and whether it is a singleton or a factory.
 * Extra types it is also resolved by are kept in [secondaryTypes].
 */
class Definition(
    @JvmField val scopeQualifier: Any?,
    @JvmField val primaryType: KClass<*>,
    @JvmField val definition: (Container) -> Any?,
    @JvmField val kind: DefinitionKind
) {
    /**
     * Starts empty, so the definition is found only by primaryType until extra types are assigned.
     */
    @JvmField var secondaryTypes: List<KClass<*>> = emptyList()

    /**
     * Example: a Singleton for type a.b.Foo prints [Singleton: 'a.b.Foo'].
     */
    override fun toString(): String = "[$kind: '${ClassNames.fullName(primaryType)}']"
}
