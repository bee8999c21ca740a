/*
 * Builds and sets up the notification channel that the hotspot's foreground notifications post to.
 * The helpers only create or change a channel object and never register it with the system.
 * prepare throws below API 26, so calling it first guards create, configure and apply, which all
 * touch the API 26 channel class.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Channel helpers of the foreground services (the hotspot's own channel "QUATANIX HOTSPOT
 * CHANNEL"), API 26 and later.
 */
public final class NotificationChannelHelper {
    public static final String HOTSPOT_CHANNEL_ID = "QUATANIX HOTSPOT CHANNEL";

    private NotificationChannelHelper() {
    }

    /** Channels exist only from API 26: calling this below it is a programming error. */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("notification channels need API 26");
        }
    }

    public static NotificationChannel create() {
        // The id also serves as the channel's user-visible name, and low importance posts without
        // sound or heads-up display.
        return new NotificationChannel(HOTSPOT_CHANNEL_ID, HOTSPOT_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
    }

    /** Shows the channel's notifications on the lock screen. */
    public static void configure(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** No badge and no sound for a status notification. */
    public static void apply(NotificationChannel channel) {
        channel.setShowBadge(false);
        // Passing null for the sound turns the channel's sound off.
        channel.setSound(null, null);
    }
}
