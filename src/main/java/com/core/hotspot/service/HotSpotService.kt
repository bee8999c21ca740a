/*
 * Runs a proxy server as a foreground service and reports whether it is running. A start intent
 * reads the port and collects the device's non-loopback IPv4 addresses. It then posts an ongoing
 * notification listing those addresses and the port, enters the foreground, replaces any existing
 * proxy with a new one, and marks the app state as running. Stopping, whether from the
 * notification's stop action or from onDestroy, goes through stopProxy. stopProxy shuts the server
 * down, clears the field and marks the state as not running. Every state change is sent as a
 * broadcast limited to this app's own package.
 */
package com.core.hotspot.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.dtdomau.pro.R
import java.net.Inet4Address
import java.net.NetworkInterface
import unnamed.AppLabels
import unnamed.AppState
import unnamed.ExpandedTextStyle
import unnamed.ForegroundCompat
import unnamed.NotificationBuilder
import unnamed.NotificationChannelHelper
import unnamed.ProxyServer
import unnamed.ZeroSight

class HotSpotService : Service() {
    
    companion object {
        const val defaultValue = 0
    }
    
    /**
     * Holds the server started by the last start command, or null when none is running.
     */
    var proxyServer: ProxyServer? = null
    
    fun broadcastState(enabled: Boolean) {
        val intent = Intent("com.core.hotspot.STATE_CHANGED")
        // Limiting the broadcast to this package means only this app's receivers get the state
        // change.
        intent.setPackage(packageName)
        intent.putExtra("EXTRA_STATE_ENABLED", enabled)
        sendBroadcast(intent)
    }

    /**
     * Binding is not supported, so the service is controlled only through start intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        stopProxy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, and this ignores it rather than restarting the
        // proxy.
        if (intent == null) return START_NOT_STICKY
        
        when (intent.action) {
            "HOTSPOT_START_SERVICE" -> {
                // The port falls back to 8578 when the starting intent carries no port extra.
                val proxyServerPort = intent.getIntExtra("PROXY_SERVER_PORT_KEY", 8578)
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                // Non-loopback IPv4 addresses per interface, interfaces without any left out
                val addressesByInterface: Map<String, List<String>> = if (networkInterfaces != null) {
                    networkInterfaces.toList()
                        .associate { networkInterface ->
                            networkInterface.name to networkInterface.inetAddresses.toList()
                                .filterIsInstance<Inet4Address>()
                                .filter { !it.isLoopbackAddress }
                                .map { it.hostAddress }
                        }
                        .filterValues { it.isNotEmpty() }
                } else {
                    emptyMap()
                }
                // All interfaces' addresses are merged into one list in the map's iteration order.
                val ipList = addressesByInterface.values.flatten()
                // Notification channels exist only from Android O, and the channel must be
                // registered before a notification can post to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelHelper.prepare()
                    val channel = NotificationChannelHelper.create()
                    NotificationChannelHelper.configure(channel)
                    NotificationChannelHelper.apply(channel)
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                }
                var message = AppLabels.resolve<String>(ZeroSight.HOTSPOT_NOTIFICATION_PORT, proxyServerPort)
                
                if (ipList.isNotEmpty()) {
                    message = ipList.joinToString(" | ") { address -> address } + " | $message"
                }
                val notification = NotificationBuilder(this, "QUATANIX HOTSPOT CHANNEL")
                val title = AppLabels.resolve<CharSequence>(ZeroSight.HOTSPOT_NOTIFICATION_TITLE)
                notification.contentTitle = NotificationBuilder.limitLength(title)
                notification.contentText = NotificationBuilder.limitLength(message)
                val style = ExpandedTextStyle()
                style.bigText = NotificationBuilder.limitLength(message)
                notification.setStyle(style)
                notification.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                notification.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                notification.priority = 2
                notification.showWhen = true
                val stopIntent = Intent(this, HotSpotService::class.java).also { intent ->
                    intent.action = "HOTSPOT_STOP_SERVICE"
                }
                // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier stop PendingIntent,
                // and FLAG_IMMUTABLE is required on newer Android versions.
                val stopPendingIntent = PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val stopLabel = AppLabels.resolve<CharSequence>(ZeroSight.BTN_STOP)
                notification.addAction(R.drawable.ic_stop, stopLabel, stopPendingIntent)
                val launchIntent = Intent()
                // The activity is addressed by class name, so renaming it would silently break
                // tapping the notification.
                launchIntent.setClassName(this, "com.quatanix.presentation.ui.MainActivity")
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                notification.template.icon = R.drawable.ic_hotspot
                notification.contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
                val foregroundNotification = notification.build()
                // The id comes from this instance's hash, so repeated starts on the same instance
                // update one notification instead of adding new ones.
                val notificationId = this@HotSpotService.hashCode()
                // The special-use type exists only from API 34; older versions get 0.
                val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundCompat.startForegroundApi34(this, notificationId, foregroundNotification, serviceType)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundCompat.startForegroundApi29(this, notificationId, foregroundNotification, serviceType)
                } else {
                    startForeground(notificationId, foregroundNotification)
                }
                // An existing server is shut down before the new one binds, so a repeated start
                // does not leave two proxies running. It also broadcasts false just before the
                // true below.
                stopProxy()
                
                ProxyServer(proxyServerPort).also { proxyServer = it }.start()
                AppState.setRunning(true)
                broadcastState(true)
                // START_STICKY lets the system recreate the service after it is killed; the null
                // intent of that restart is handled at the top.
                return START_STICKY
            }
            "HOTSPOT_STOP_SERVICE" -> {
                stopProxy()
                stopSelf()
                // Removes the ongoing notification along with leaving the foreground.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopProxy()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Can be called with no server running; it still marks the state as not running and broadcasts
     * false on every call.
     */
    fun stopProxy() {
        val server = proxyServer
        if (server != null) {
            server.shutdown()
            proxyServer = null
        }
        AppState.setRunning(false)
        broadcastState(false)
    }
}
