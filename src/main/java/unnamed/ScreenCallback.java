/*
 * Carries a controller and an index fixed at construction, each index calling one ScreenController
 * method. The same object serves as a Runnable for indexes 0 and 1 and as a value consumer through
 * accept for 2-9. Calling the wrong entry point for an index throws IllegalStateException.
 */
package unnamed;

/**
 * One of the main screen's update paths, picked by index: 0 and 1 start observing the view model's one-time events
 * and the config errors; 2-9 take an observed value (config status, current config, connected flag, status card,
 * version, username, password, UUID) to the screen.
 */
public final class ScreenCallback implements Runnable {
    public final ScreenController controller;
    public final int index;

    public ScreenCallback(ScreenController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                controller.observeScreenEvents();
                return;
            case 1:
                controller.observeConfigErrors();
                return;
            default:
                // Indexes 2-9 need a value, so running them through run fails here.
                throw new IllegalStateException("ScreenCallback " + index + " takes a value");
        }
    }

    public void accept(Object value) {
        switch (index) {
            case 2:
                controller.onMessageEvent(value);
                return;
            case 3:
                // Each cast assumes the observed type for its index; a mismatched value throws
                // ClassCastException.
                controller.onCurrentConfig((ConfigModel) value);
                return;
            case 4:
                controller.onConnected((Boolean) value);
                return;
            case 5:
                controller.onStatus((LogEntry) value);
                return;
            case 6:
                controller.onVersion((VersionInfo) value);
                return;
            case 7:
                // Indexes 7-9 share onCredential and differ only in the input field they fill.
                controller.onCredential(controller.viewHolder.usernameInput, (String) value);
                return;
            case 8:
                controller.onCredential(controller.viewHolder.passwordInput, (String) value);
                return;
            case 9:
                controller.onCredential(controller.viewHolder.uuidInput, (String) value);
                return;
            default:
                throw new IllegalStateException("ScreenCallback " + index + " takes no value");
        }
    }
}
