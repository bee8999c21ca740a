/*
 * Pairs a list of ToggleStep items with the Consumer that runs them; perform passes this whole
 * action to that consumer.
 */
package unnamed;

import java.util.List;

/** Airplane-mode toggles (ToggleStep) to be carried out through the assistant service. */
public final class PendingAction {
    public final List<ToggleStep> steps;

    public PendingAction(List<ToggleStep> steps) {
        this.steps = steps;
    }

    /** What carries the steps out (the assistant's StatusMonitor.apply), set by whoever queues this action. */
    public java.util.function.Consumer<PendingAction> performer;

    /**
     * performer must be assigned before this call, or it throws NullPointerException.
     */
    public void perform() {
        performer.accept(this);
    }
}
