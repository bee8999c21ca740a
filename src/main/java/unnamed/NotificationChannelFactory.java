/*
 * Creates the VPN service's low-importance notification channel and configures it: the description
 * is copied from its name and the sound is removed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The VPN service's notification channel ("quatanix_vpn_service"), API 26 and later. */
public final class NotificationChannelFactory {
    public static final String CHANNEL_ID = "quatanix_vpn_service";

    private NotificationChannelFactory() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW);
    }

    /** Describes the channel to the user and keeps its notifications silent. */
    public static void register(NotificationChannel channel) {
        // Channel settings take effect only if applied before the channel is created with
        // NotificationManager.
        channel.setDescription(channel.getName().toString());
        channel.setSound(null, null);
    }
}
