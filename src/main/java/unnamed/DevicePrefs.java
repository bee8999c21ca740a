package unnamed;

import android.content.SharedPreferences;

/** The preferences that remember whether this device was already sent to the app's server. */
public final class DevicePrefs {
    public final SharedPreferences preferences;

    public DevicePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
