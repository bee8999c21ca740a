package unnamed;

/**
 * The airplane toggle while the app does not hold the assistant role (MainViewModel2.toggleDevice): it asks for the
 * role, and the screen shows the assistant dialog (StatusMonitor.roleRequests, AssistantFragment).
 */
public final class ToggleSwitcher {
    private final StatusMonitor monitor;

    public ToggleSwitcher(StatusMonitor monitor) {
        this.monitor = monitor;
    }

    public void toggle() {
        monitor.requestRole();
    }
}
