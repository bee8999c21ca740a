/*
 * Holds one compile-time constant switch, skipSharedOutcomes, fixed at false.
 */
package unnamed;

/** Switches of the copied future classes. */
public final class FutureSupport {
    private FutureSupport() {}

    public static final boolean skipSharedOutcomes = false;
}
