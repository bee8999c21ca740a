/*
 * classOf and kClass both return type.kotlin, so either yields the same KClass.
 */
package unnamed

import kotlin.reflect.KClass

/** Kotlin class references for Java classes (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass). */
object Reflection {
    @JvmStatic
    fun classOf(type: Class<*>): KClass<*> = type.kotlin

    @JvmStatic
    fun kClass(type: Class<*>): KClass<*> = type.kotlin
}
