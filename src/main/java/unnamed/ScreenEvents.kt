/*
 * Small event, command and helper types used by the main screen's dispatcher. Singleton objects
 * stand for commands and actions without arguments and compare by identity, while data classes
 * carry a value and compare by it. Each ActionConsumer class takes a LogEntry status state and
 * returns a changed copy from LogEntry.copy2, so callers apply it as an update. Toaster,
 * ThrowableFormatter and the preference helpers are thin static front ends for Android and
 * ToastUtil calls.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.util.concurrent.locks.ReentrantLock

// The events, commands and small helpers EventDispatcher's kinds take (the main screen, its dialogs, its toggles).

/** A dialog text event: the message template goes through [resolver] (null: the title is shown as is). */
class TextUiEvent(@JvmField val resolver: Resolver?) : UiEvent<Any?>(resolver) {
    /**
     * A single-method interface, so a Kotlin or Java lambda can be passed as resolver.
     */
    fun interface Resolver {
        fun resolve(template: String): CharSequence
    }
}

/** A dialog text event whose text is an Android string resource. */
class ResourceUiEvent(@JvmField val resourceId: Int) : UiEvent<Int>(resourceId)

/** What a bound screen action takes (nothing reads a member of it). */
interface ActionTarget

/** The main screen's menu commands (EventDispatcher kind 7). */
interface ScreenCommand {
    /** The settings entry (nested: the bare name Settings is the library's settings data). */
    object Settings : ScreenCommand
}

object Exit : ScreenCommand
object Home : ScreenCommand
object Profile : ScreenCommand
object About : ScreenCommand
object FAQ : ScreenCommand
object Feedback : ScreenCommand
/**
 * As a data class, two OpenUrl values with the same url are equal and hash alike.
 */
data class OpenUrl(@JvmField val url: String) : ScreenCommand

object Connect : NavigationCommand
object Disconnect : NavigationCommand
object ShowSettings : NavigationCommand
object ShowLogs : NavigationCommand

/** The main screen's actions by what they open (EventDispatcher kinds 7-9 run them). */
class ScreenActions(
    @JvmField val exit: Runnable,
    @JvmField val home: Runnable,
    @JvmField val settings: Runnable,
    @JvmField val profile: Runnable,
    @JvmField val about: Runnable,
    @JvmField val help: Runnable,
    @JvmField val feedback: Runnable,
    @JvmField val webPage: (String) -> Any?,
    @JvmField val mainTask: Runnable,
    @JvmField val afterConnect: Runnable,
    @JvmField val openSettings: Runnable,
    @JvmField val openLogs: Runnable,
    @JvmField val navHome: Runnable,
    @JvmField val navConnect: Runnable,
    @JvmField val navSettings: Runnable,
    @JvmField val navLogs: Runnable,
    @JvmField val navProfile: Runnable,
    @JvmField val navAbout: Runnable
)

/** Tasks by key under one lock (a library registry; EventDispatcher kind 1 walks it). */
class TaskRegistry {
    /**
     * The class holds the lock but never takes it, so callers must hold it around every access to
     * tasks, since HashMap is not synchronized.
     */
    @JvmField val lock = ReentrantLock()
    @JvmField val tasks = HashMap<Any?, Any?>()
}

/** A registered task's event. */
class TaskEvent

/** The connect controller is the config tap handler (kind 10 hands it to SwitchDispatcher 12, which casts to it). */
typealias ConnectionController = ConfigClickHandler

/** Toasts: information short, errors long (ToastUtil's). */
object Toaster {
    @JvmStatic
    fun showInfo(context: Context, text: CharSequence) = ToastUtil.showSuccessToast(context, text)

    @JvmStatic
    fun showError(context: Context, text: CharSequence) = ToastUtil.showErrorToast(context, text)
}

/** A failure's stack trace as the log shows it. */
object ThrowableFormatter {
    @JvmStatic
    fun format(error: Throwable): String = Log.getStackTraceString(error)
}

/** The update check's spinner: a status state with isCheckingAppUpdate set (MainViewModel.launch applies it). */
class SetLoading(@JvmField val loading: Boolean) : ActionConsumer {
    /**
     * value must be a LogEntry or the cast throws ClassCastException, and loading is passed
     * unchanged into the copy.
     */
    override fun invoke(value: Any?): Any? = LogEntry.copy2(value as LogEntry, null, 0, null, null, null, loading, 31)
}

/** The hotspot toggle's text for its update: its phase, and in the settled phase whether it is on. */
object SubscriptionFormatter {
    @JvmStatic
    fun format(update: SubscriptionUpdate): String = when (update.phase) {
        // The when covers every TogglePhase, so a new phase fails to compile until it is handled;
        // active matters only in Idle.
        TogglePhase.Idle -> if (update.active) "ACTIVE" else "INACTIVE"
        TogglePhase.Activating -> "ACTIVATING"
        TogglePhase.Deactivating -> "DEACTIVATING"
    }
}

/** The main screen's view actions (EventDispatcher kind 27). */
class UiEventAction(@JvmField val event: Any?) : ViewAction
class CommandAction(@JvmField val command: Any?) : ViewAction
class SetActiveAction(@JvmField val active: Boolean) : ViewAction
/** A connection state the services report (MainViewModel2.handleMessage). */
class ShowNoticeAction(@JvmField val notice: Any?) : ViewAction
/** The session's ping result the services broadcast (TileCommand.PingResult, MainViewModel2.handleMessage). */
class SearchQueryAction(@JvmField val query: String) : ViewAction
object RefreshAction : ViewAction
object ShowConfigAction : ViewAction
object ShowHomeAction : ViewAction
object ShowInterstitialAction : ViewAction
object ShowMessageAction : ViewAction
object ShowSecondMessageAction : ViewAction
object ClearAction : ViewAction
object CounterAction : ViewAction

/** The app-wide command channels: what the screen, its dialogs and the ads slot observe. */
object CommandRelay {
    /**
     * Three separate Dispatcher2 instances, so a value sent on one channel reaches only that
     * channel's observers.
     */
    @JvmField val screenChannel = Dispatcher2()
    @JvmField val dialogChannel = Dispatcher2()
    @JvmField val adsChannel = Dispatcher2()

    /**
     * Emits on the given channel and returns whatever emit returns.
     */
    @JvmStatic
    fun send(channel: Dispatcher2, value: Any?) = channel.emit(value)
}

/** A message dialog's title and text. */
data class MessageContent(@JvmField val title: String, @JvmField val text: String)

/** The session's ping result (ms, "00" for none) into the status state (EventDispatcher kind 27's SearchQueryAction). */
class SearchTask(@JvmField val query: String, @JvmField val kind: Int) : ActionConsumer {
    /**
     * The query goes into the copied state unchanged, such as "42" for a 42 ms ping or "00" for
     * none.
     */
    override fun invoke(value: Any?): Any? = LogEntry.copy2(value as LogEntry, null, 0, null, null, query, false, 47)
}

/** The IP card's network name and local IP into the status state (MainViewModel2.handleMessage). */
class NetworkLineTask(@JvmField val network: String?, @JvmField val ip: String) : ActionConsumer {
    /**
     * A null network name is stored as "", so the IP line never shows null.
     */
    override fun invoke(value: Any?): Any? = LogEntry.copy2(value as LogEntry, null, 0, network ?: "", ip, null, false, 51)
}

/** Frees a sound's player once it has played. */
class PlaybackCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) = player.release()
}

/** Frees a sound's player when it fails; the failure is handled (no completion call follows). */
class PlaybackErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        player.release()
        // Returning false would make MediaPlayer also call its completion listener, on a player
        // already released here.
        return true
    }
}

/** The app version read back in the order it was written: code, build code, name (EventDispatcher kind 27). */
fun AppInfo.readInt(): Int = versionCode

fun AppInfo.readString(): String = versionName

/** A stored credential (user name, password, UUID): its preference key and its value as the screen observes it. */
class CredentialState(@JvmField val key: String, prefs: android.content.SharedPreferences) :
    androidx.lifecycle.MutableLiveData<String>(prefs.getString(key, "") ?: "")

/** Reads a string preference. */
object ReadString {
    @JvmStatic
    fun read(prefs: android.content.SharedPreferences, key: String): String? = prefs.getString(key, null)
}

/** Writes a string preference. */
object WriteString {
    @JvmStatic
    fun write(prefs: android.content.SharedPreferences, key: String, value: String) {
        // apply() updates the in-memory preferences at once, then writes to disk in the background
        // without reporting failure.
        prefs.edit().putString(key, value).apply()
    }
}
