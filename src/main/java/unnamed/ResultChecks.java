/*
 * Static-only wrapper that forwards a result to Kotlin's throwOnFailure; a success value returns
 * normally.
 */
package unnamed;

/** Rethrows the failure carried by a resumed result (kotlin's Result.throwOnFailure). */
public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
