/*
 * Gathers a notification's parts in public fields, flag bits, an optional style and an action
 * list, then build copies them into a platform Notification.Builder. The notification field holds
 * the icon, time and flags; template is the same object, so writes through either name are shared.
 * build uses the channel id only on API 26 and later, then ORs the collected flags onto what the
 * platform built.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Collects a notification's parts (title, text, expanded text, intent, flags) and builds it
 * through android.app.Notification.Builder, the way NotificationCompat.Builder does.
 * {@link #notification} (also {@link #template}) carries the small icon and the time.
 */
public class NotificationBuilder {
    /** Longest text a notification keeps (as NotificationCompat). */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final Notification template = notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence bigContentText;
    public PendingIntent contentIntent;
    public int priority;
    public int color;
    public int number;
    public boolean autoCancel;
    public boolean ongoing;
    public boolean showWhen = true;
    public ExpandedTextStyle style;
    private final java.util.ArrayList<Notification.Action> actions = new java.util.ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time defaults to construction, not to build.
        notification.when = System.currentTimeMillis();
    }

    /** The text cut to the length a notification keeps; null stays null. */
    public static CharSequence toCharSequence(CharSequence text) {
        if (text == null) {
            return null;
        }
        // E.g. a 6000-character text keeps its first 5120 characters; shorter text is returned as
        // is.
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public static CharSequence limitLength(CharSequence text) {
        return toCharSequence(text);
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            // E.g. flags 0x2 with setFlag(0x10, true) become 0x12; false clears just those bits.
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public final void setStyle(ExpandedTextStyle style) {
        this.style = style;
    }

    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        // The resource id is wrapped in an Icon tied to this context; actions keep insertion
        // order.
        actions.add(new Notification.Action.Builder(android.graphics.drawable.Icon.createWithResource(context, icon), title, intent).build());
    }

    @SuppressWarnings("deprecation")
    public final Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setColor(color)
                .setNumber(number)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing);
        // A set style wins even if its bigText is null; in that case no big-text style is applied,
        // even when bigContentText is set.
        CharSequence big = style != null ? style.bigText : bigContentText;
        if (big != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(big));
        }
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        // Flags are ORed in, so setFlag can't clear a bit the platform set from autoCancel or
        // ongoing.
        built.flags |= notification.flags;
        return built;
    }
}
