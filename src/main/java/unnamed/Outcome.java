/*
 * Holds a result's error and an enabled flag. Shared off and on instances with no error are
 * prebuilt unless FutureSupport.skipSharedOutcomes is set, which leaves both null.
 */
package unnamed;

public final class Outcome {
    public final Throwable error;
    public final boolean enabled;
    public static Outcome offState, onState;

    static {
        if (FutureSupport.skipSharedOutcomes) {
            offState = onState = null;
        } else {
            offState = new Outcome(null, false);
            onState = new Outcome(null, true);
        }
    }

    public Outcome(Throwable error, boolean enabled) {
        this.enabled = enabled;
        this.error = error;
    }
}
