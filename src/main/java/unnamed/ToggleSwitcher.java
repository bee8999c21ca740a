/*
 * Forwards a toggle request to the StatusMonitor it was built with.
 */
package unnamed;

/**
 * The airplane toggle while the app does not hold the assistant role (MainViewModel2.toggleDevice): it keeps the toggle
 * (airplane mode on) as the pending one and asks for the role, as StatusMonitor.apply does; the screen shows the
 * assistant dialog (StatusMonitor.roleRequests, AssistantFragment) and the toggle runs once the assistant is ready.
 */
public final class ToggleSwitcher {
    private final StatusMonitor monitor;

    public ToggleSwitcher(StatusMonitor monitor) {
        this.monitor = monitor;
    }

    public void toggle() {
        // Each call builds a fresh one-step action and nothing is kept here, so repeated taps each
        // reach apply separately.
        monitor.apply(new PendingAction(Lists.of(new ToggleStep(true))));
    }
}
