/*
 * Pairs a fixed StepsManager with a mutable enabled flag, which starts false.
 */
package unnamed;

/** Holds the steps manager and whether passage is on. */
public final class PassageState {
    public final StepsManager stepsManager;
    public boolean enabled;

    public PassageState(StepsManager stepsManager) {
        this.stepsManager = stepsManager;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
