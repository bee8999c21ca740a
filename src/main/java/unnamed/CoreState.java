/*
 * Builds and shows the service's status notification from a connection state, a title and body
 * text, and optional traffic counters. showNotification reads the traffic baseline and connection
 * start time held in the fields and composes HTML content. It builds the notification through
 * NotificationBuilder and the injected NotificationCustomizer. It then either starts the service
 * in the foreground or, once that has happened for the same service instance, re-notifies under
 * the same id. postNotification checks its arguments and hands them to Dispatcher as a
 * TrafficUpdateTask, and foregroundStarted and foregroundService carry state between calls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import com.dtdomau.pro.R;

public final class CoreState {
    public final Action serviceProvider;
    public final ServiceNotificationConfig settings;
    public final NotificationCustomizer notificationCustomizer;
    public final Handler mainHandler;
    public final UpdateTask updateTask;
    public String title;
    public String text;
    public ConnectionState state;
    /**
     * Start of the current connection; only the Connected branch of showNotification passes it on
     * as the notification time.
     */
    public Long connectedAt;
    /**
     * Baseline counters for the traffic line; while this is null, showNotification reads no
     * counters and shows no traffic figures.
     */
    public TrafficSnapshot trafficSnapshot;
    /**
     * Set after the first startForeground call and paired with foregroundService, so later calls
     * for that same service instance only re-notify.
     */
    public boolean foregroundStarted;
    public Service foregroundService;

    /**
     * settings and notificationCustomizer must be non-null, while serviceProvider is not checked.
     * mainHandler is bound to the main looper whichever thread constructs the object, and the
     * object starts Disconnected with empty title and text.
     */
    public CoreState(Action serviceProvider, ServiceNotificationConfig settings, NotificationCustomizer notificationCustomizer) {
        java.util.Objects.requireNonNull(settings, "settings");
        java.util.Objects.requireNonNull(notificationCustomizer, "notificationCustomizer");
        this.serviceProvider = serviceProvider;
        this.settings = settings;
        this.notificationCustomizer = notificationCustomizer;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.updateTask = new UpdateTask(11, this);
        this.title = "";
        this.text = "";
        this.state = ConnectionState.Disconnected;
    }

    public final void showNotification(String title, String text, ConnectionState connectionState) {
        final String contextTitle = title;
        final String contentText = text;
        final ConnectionState state = connectionState;

        Long startTime = this.connectedAt;
        TrafficSnapshot snapshot = null;
        TrafficSnapshot trafficSnapshot = this.trafficSnapshot;
        TrafficSnapshot trafficSnapshot1;
        if (trafficSnapshot == null) {
            trafficSnapshot1 = null;
        } else {
            int uid = android.os.Process.myUid();
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            long txBytes = TrafficStats.getUidTxBytes(uid);
            TrafficSnapshot current = null;
            // TrafficStats returns -1 when per-uid counters are unsupported; if either counter is
            // unavailable, the traffic line is dropped for this call.
            if (rxBytes == -1 || txBytes == -1) {
                current = null;
            } else {
                rxBytes = rxBytes < 0 ? 0 : rxBytes;
                txBytes = txBytes < 0 ? 0 : txBytes;
                current = new TrafficSnapshot(rxBytes, txBytes);
            }
            if (current == null) {
                trafficSnapshot1 = null;
            } else {
                // Traffic since the stored snapshot, clamped at zero
                long rxBytes3 = current.rxBytes;
                long rxBytes2 = trafficSnapshot.rxBytes;
                // For example, a baseline rx of 1000 and a current rx of 1500 give 500; if the
                // counter has fallen to 200, the -800 is clamped to 0.
                rxBytes3 = rxBytes3 - rxBytes2;
                rxBytes3 = rxBytes3 < 0 ? 0 : rxBytes3;
                long txBytes2 = current.txBytes;
                long txBytes3 = trafficSnapshot.txBytes;
                txBytes2 = txBytes2 - txBytes3;
                txBytes2 = txBytes2 < 0 ? 0 : txBytes2;
                trafficSnapshot1 = new TrafficSnapshot(rxBytes3, txBytes2);
            }
        }
        snapshot = trafficSnapshot1;
        NotificationContent notificationContent;
        java.util.Objects.requireNonNull(state, "state");
        java.util.Objects.requireNonNull(contentText, "body");
        // Only the Connected case merges a traffic line into the body and passes connectedAt; any
        // other state passes the text unchanged with a null time.
        if (state == ConnectionState.Connected) {
            String trafficLine = snapshot == null ? null : "↓ " + ByteFormatter.format(snapshot.rxBytes) + "  ↑ " + ByteFormatter.format(snapshot.txBytes);
            // The body is dropped when it is blank or already equals the traffic line, so the
            // figures are not shown twice.
            String bodyOrNull = StringSplitter.isBlank(contentText) || java.util.Objects.equals(contentText, trafficLine)
                    ? null : contentText;
            // Body and traffic line both present give body, then "<br>", then the traffic line.
            // With only one present, that one is used. With neither, the original text is kept,
            // even if blank.
            String contentText2 = bodyOrNull != null && trafficLine != null
                    ? bodyOrNull + "<br>" + trafficLine
                    : bodyOrNull == null
                    ? trafficLine == null ? contentText : trafficLine
                    : bodyOrNull;
            notificationContent = new NotificationContent(contentText2, contentText, startTime, 4);
        } else {
            notificationContent = new NotificationContent(contentText, contentText, null, 12);
        }
        NotificationContent notificationContent2 = notificationContent;
        // Nothing is built or shown while the provider yields no service.
        Service service = (Service) this.serviceProvider.invoke();
        PendingIntent pendingIntent;
        if (service != null) {
            ForegroundConfig notificationSettings = this.settings.foreground;
            int i = Build.VERSION.SDK_INT;
            Intent intent2 = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
            NotificationManager systemService;
            // If the package manager has no launch intent for this package, an explicit
            // MAIN/LAUNCHER intent limited to this package takes its place; the same flags are
            // added either way.
            if (intent2 == null) {
                intent2 = new Intent("android.intent.action.MAIN");
                intent2.setPackage(service.getPackageName());
                intent2.addCategory("android.intent.category.LAUNCHER");
                intent2.addFlags(268468224);
            } else {
                intent2.addFlags(268468224);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one
            // PendingIntent instead of creating new ones.
            pendingIntent = PendingIntent.getActivity(service, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent.getClass();
            java.util.Objects.requireNonNull(contextTitle, "title");
            java.util.Objects.requireNonNull(notificationContent2.contentText, "contentText");
            // Notification channels exist only from API 26, so older versions skip channel setup
            // entirely.
            if (i >= 26) {
                NotificationChannelHelper.prepare();
                NotificationChannel notificationChannel = NotificationChannelFactory.create();
                NotificationChannelFactory.register(notificationChannel);
                notificationChannel.setLightColor(android.graphics.Color.BLUE);
                notificationChannel.setShowBadge(false);
                notificationChannel.enableVibration(false);
                NotificationChannelHelper.configure(notificationChannel);
                systemService = (NotificationManager) service.getSystemService(NotificationManager.class);
                if (systemService != null) {
                    systemService.createNotificationChannel(notificationChannel);
                }
            }
            // Title and texts are parsed as HTML, which turns the "<br>" joined above into a real
            // line break.
            Spanned fromHtml = Html.fromHtml(contextTitle, 63);
            fromHtml.getClass();
            Spanned fromHtml2 = Html.fromHtml(notificationContent2.contentText, 63);
            fromHtml2.getClass();
            Spanned secondary = notificationContent2.bigText != null
                    ? Html.fromHtml(notificationContent2.bigText, 63)
                    : null;
            NotificationBuilder notificationBuilder = new NotificationBuilder(service, "quatanix_vpn_service");
            notificationBuilder.contentTitle = NotificationBuilder.toCharSequence(fromHtml);
            notificationBuilder.contentText = NotificationBuilder.toCharSequence(fromHtml2);
            int icon = state == ConnectionState.Connected
                    ? R.drawable.ic_rocket_on
                    : R.drawable.ic_rocket_off;
            Notification builderNotification = notificationBuilder.notification;
            builderNotification.icon = icon;
            notificationBuilder.contentIntent = pendingIntent;
            notificationBuilder.priority = 2;
            notificationBuilder.color = notificationSettings.color;
            notificationBuilder.autoCancel = true;
            notificationBuilder.ongoing = state == ConnectionState.Connected;
            notificationBuilder.setFlag(8, true);
            notificationBuilder.setFlag(2, true);
            Number when = notificationContent2.when;
            if (when != null) {
                long whenValue = when.longValue();
                builderNotification.when = whenValue;
            }
            if (secondary != null) {
                notificationBuilder.bigContentText = NotificationBuilder.toCharSequence(secondary);
            }
            Number number = notificationSettings.number;
            if (number != null) {
                int numberValue = number.intValue();
                notificationBuilder.number = numberValue;
            }
            // The customizer runs after every field above is set and before build, so it can
            // override any of them.
            this.notificationCustomizer.customize(service, notificationBuilder);
            Notification notification = notificationBuilder.build();
            java.util.Objects.requireNonNull(notification, "notification");
            // Once foreground has been started for this exact service instance, updates go through
            // NotificationManager.notify under the same id 1661, which replaces the shown
            // notification instead of calling startForeground again.
            if (this.foregroundStarted && this.foregroundService == service) {
                systemService = (NotificationManager) service.getSystemService(NotificationManager.class);
                if (systemService != null) {
                    systemService.notify(1661, notification);
                }
                return;
            }

            // A service type value is passed only from API 34; on API 29 to 33 it is 0, and below
            // 29 the plain startForeground without a type is used.
            int i4 = i >= 34 ? 1073741824 : 0;
            if (i >= 34) {
                ForegroundCompat.startForegroundWithType(service, 1661, notification, i4);
            } else if (i >= 29) {
                ForegroundCompat.startForegroundWithTypeLegacy(service, 1661, notification, i4);
            } else {
                service.startForeground(1661, notification);
            }
            // Recording the instance sends the next call for it down the notify path; a different
            // service instance starts foreground again.
            this.foregroundStarted = true;
            this.foregroundService = service;
        }
    }

    /**
     * title and state are checked here, but text is not; the inputs are then wrapped in a
     * TrafficUpdateTask and handed to Dispatcher.
     */
    public final void postNotification(String title, String text, ConnectionState connectionState) {
        java.util.Objects.requireNonNull(title, "title");
        java.util.Objects.requireNonNull(connectionState, "state");
        Dispatcher.post(new TrafficUpdateTask(this, title, text, connectionState));
    }
}
