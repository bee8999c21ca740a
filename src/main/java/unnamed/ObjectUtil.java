/*
 * Null-aware equality: a null first value equals only a null second value, and otherwise the first
 * value's equals decides.
 */
package unnamed;

/** Null-safe equality (Kotlin's Intrinsics.areEqual). */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
