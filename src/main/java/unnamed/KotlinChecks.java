/*
 * The single helper always throws IllegalStateException and never returns; for example,
 * propertyName "binding" gives "lateinit property binding has not been initialized".
 */
package unnamed;

/** Kotlin's Intrinsics.throwUninitializedPropertyAccessException for a lateinit property. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
