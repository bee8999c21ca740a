/*
 * Converts class references between Java Class and Kotlin KClass in both directions through the
 * Kotlin runtime. of is only an alias that calls classOf.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Kotlin's class reference of a Java class. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classOf(Class<?> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static KClass of(Class<?> type) {
        return classOf(type);
    }

    /** The Java class behind a Kotlin class reference. */
    public static Class<?> resolve(KClass<?> type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
