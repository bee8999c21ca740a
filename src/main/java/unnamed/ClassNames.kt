/*
 * Gives a Kotlin class's JVM binary name; for example, a nested class comes out as Outer$Inner.
 */
package unnamed

import kotlin.reflect.KClass

object ClassNames {
    @JvmStatic
    fun fullName(type: KClass<*>): String = type.java.name
}
