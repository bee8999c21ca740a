package unnamed;

import java.util.List;

/** Airplane-mode toggles (ToggleStep) to be carried out through the assistant service. */
public final class PendingAction {
    public final List<ToggleStep> steps;

    public PendingAction(List<ToggleStep> steps) {
        this.steps = steps;
    }
}
