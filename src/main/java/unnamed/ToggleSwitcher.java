package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Without the assistant service, airplane mode is toggled by the user: this opens the system's airplane-mode settings. */
public final class ToggleSwitcher {
    private final Context context;

    public ToggleSwitcher(Context context) {
        this.context = context;
    }

    public void toggle() {
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
