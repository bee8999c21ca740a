/*
 * Exposes Kotlin's coroutine-suspended sentinel as a constant, to be compared by identity.
 */
package unnamed;

/** The marker a suspending call returns when it suspended. */
public final class SuspendMarker {
    private SuspendMarker() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
