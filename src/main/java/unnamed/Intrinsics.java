/*
 * Static-only helper whose one method always throws UninitializedPropertyAccessException naming
 * the property, so it never returns to its caller.
 */
package unnamed;

/** kotlin.jvm.internal.Intrinsics' lateinit failure under the name the fragments call. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
