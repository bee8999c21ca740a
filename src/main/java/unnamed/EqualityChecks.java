/*
 * Equality in which two nulls match; otherwise the first value's equals decides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality as Kotlin compares values. */
public final class EqualityChecks {
    private EqualityChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
