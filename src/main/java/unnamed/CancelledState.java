/*
 * Immutable marker that records whether the cancellation asked for interruption.
 */
package unnamed;

/** The state a future holds once cancelled. */
public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
