/*
 * A logger tag taken from a class's simple name. The KClass constructor converts to the Java class
 * first, so both constructors give the same tag.
 */
package unnamed;

/** A logger tagged with a class's simple name. */
public final class ClassLogger {
    public final String tag;

    public ClassLogger(Class owner) {
        this.tag = owner.getSimpleName();
    }

    public ClassLogger(kotlin.reflect.KClass owner) {
        this(kotlin.jvm.JvmClassMappingKt.getJavaClass(owner));
    }
}
