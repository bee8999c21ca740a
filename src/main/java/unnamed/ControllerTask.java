/*
 * Runnable that handles only kind 3 and throws IllegalStateException for any other kind, so the
 * kind is checked when the task runs, not when it is built. Kind 3 treats target as DevicePrefs
 * and reports this device's manufacturer and model to the server.
 */
package unnamed;

import android.os.Build;

/** Background steps of the main view model. Kind 3 sends this device to the app's server once. */
public final class ControllerTask implements Runnable {
    private final int kind;
    private final Object target;

    public ControllerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        DevicePrefs prefs = (DevicePrefs) target;
        // Once the server has stored the device the flag is set and the step is not run again.
        if (DeviceApi.saveDevice(Build.MANUFACTURER + " " + Build.MODEL)) {
            // apply() writes asynchronously, so the flag may reach disk after run has returned.
            prefs.preferences.edit().putBoolean("HAS_SAVED_DEVICE", true).apply();
        }
    }
}
