/*
 * Keeps the ads connection time as an int in MMKV and counts it down. TimeoutSetting pairs an
 * IntStore with one key and reads it on every call. NotificationHelper posts alerts on the
 * factory's channel. AdsTimer holds the one active TimerTick; it starts a chain by running the
 * first tick at once through TaskRunnable kind 3, and stops one by cancelling its pending handle.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.tencent.mmkv.MMKV

/** The connection time left, in seconds, kept in [store] under [key]. */
class TimeoutSetting(@JvmField val store: IntStore, @JvmField val key: String) {
    fun remaining(): Int = store.get(key)

    /** The time left now (TimeoutNotifier's name for [remaining]). */
    fun current(): Int = remaining()

    companion object {
        /** The MMKV key of the ads connection time left (the container's TimeoutNotifier keeps it there). */
        const val ADS_SECONDS = "ads_seconds"
    }
}

/** Ints kept in MMKV (value first, as the callers pass them). */
class IntStore(private val mmkv: MMKV) {
    fun put(value: Int, key: String) {
        mmkv.putInt(key, value)
    }

    /**
     * A missing key reads as 0, so an unset timer means no time left and enabled returns false.
     */
    fun get(key: String): Int = mmkv.getInt(key, 0)
}

/** Posts a plain alert notification on the VPN service's channel. */
class NotificationHelper(private val context: Context) {
    @JvmField val manager: androidx.core.app.NotificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(context)

    fun show(title: CharSequence, message: CharSequence, iconRes: Int) {
        // The channel is created on every show, and creating an existing channel again is allowed
        // by the platform.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannelFactory.create())
        val builder = NotificationBuilder(context, NotificationChannelFactory.CHANNEL_ID)
        builder.contentTitle = title
        builder.contentText = message
        builder.notification.icon = iconRes
        builder.autoCancel = true
        // A fixed id means a new alert replaces the previous one instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val NOTIFICATION_ID = 2
    }
}

/**
 * The ads connection timer: one active tick a second (TaskRunnable kind 3) counts [state] down and
 * warns once through [notifier] when ten minutes or less are left.
 */
class AdsTimer(@JvmField val state: TimeoutSetting, @JvmField val notifier: NotificationHelper) {
    /**
     * Volatile, so a write by startProbe or stop is seen by any thread that reads it.
     */
    @Volatile @JvmField var activeTick: TimerTick? = null

    /** The tunnel's connections still open; while any is, the first tick waits a second (StateDispatchFunction). */
    @JvmField val connections: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    /** The active tick (StateDispatchFunction's name). */
    var probe: TimerTick?
        get() = activeTick
        set(value) {
            activeTick = value
        }

    /** Whether there is connection time to count down. */
    fun enabled(): Boolean = state.remaining() > 0

    /** Makes [watcher] the active tick and runs its first tick now. */
    fun startProbe(watcher: TimerTick) {
        // This is set before the first tick runs, so that tick already finds itself active.
        activeTick = watcher
        TaskRunnable(3, this, watcher).run()
    }

    /** Ends [worker]'s chain: it stops being the active tick and its next tick is cancelled. */
    fun stop(worker: TimerTick) {
        // This is an identity check. Stopping an older tick leaves a newer active one in place,
        // yet the older tick's own handle is still cancelled.
        if (activeTick === worker) activeTick = null
        worker.handle?.cancel()
        worker.handle = null
    }
}
