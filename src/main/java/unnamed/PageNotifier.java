/*
 * Posts a user-visible notification with a title and message, which opens the main activity when
 * tapped. Each send makes sure the channel exists on API 26 and later. It then builds the
 * notification through NotificationBuilder with both collapsed and expanded text. The notification
 * is posted under a fresh id from a shared counter, so earlier notifications stay in place.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dtdomau.pro.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The main screen's notifier (UiDependencies.notifier, the one DtSendNotification uses): posts a title and message
 * as a notification (the app's NotificationBuilder) that opens the main screen; each one is kept beside the others.
 */
public final class PageNotifier {
    public static final String CHANNEL_ID = "QUATANIX NOTIFICATION CHANNEL";
    /**
     * One counter is shared by all instances and starts at 1000. It starts again from 1000 when
     * the process restarts.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);
    public final Context context;

    public PageNotifier(Context context) {
        // Keeping only the application context avoids holding on to an activity after it ends.
        this.context = context.getApplicationContext();
    }

    /** Posts the notification; gives its id. */
    public int send(String title, String message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not create a second channel. The
            // channel's name is the app's label.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationBuilder notification = new NotificationBuilder(context, CHANNEL_ID);
        notification.contentTitle = NotificationBuilder.limitLength(title);
        notification.contentText = NotificationBuilder.limitLength(message);
        ExpandedTextStyle style = new ExpandedTextStyle();
        style.bigText = NotificationBuilder.limitLength(message);
        notification.setStyle(style);
        // Tapping the notification also dismisses it.
        notification.autoCancel = true;
        notification.template.icon = R.drawable.ic_rocket_on;
        Intent launch = new Intent().setClassName(context, "com.quatanix.presentation.ui.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with an equal intent gives every notification the same PendingIntent.
        // Apps targeting API 31 or later must set FLAG_IMMUTABLE or FLAG_MUTABLE.
        notification.contentIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        // getAndIncrement is atomic, so concurrent sends get distinct ids, such as 1000 and then
        // 1001.
        int id = NEXT_ID.getAndIncrement();
        manager.notify(id, notification.build());
        return id;
    }
}
