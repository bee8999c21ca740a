/*
 * Holds one fresh StepList per instance, exposed only as Object.
 */
package unnamed;

/** Keeps the steps waiting to run. */
public final class StepsManager {
    public final Object pendingSteps = new StepList();
}
