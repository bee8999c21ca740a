/*
 * Gathers the helpers the main activity's tasks call: aliases to project classes, small models for
 * the server list, device sync and account poll, and Firebase messaging steps that store
 * preferences and complete tasks. Most messaging steps check their kind first and throw
 * IllegalStateException for any other kind, so a wrong kind fails before any side effect. The
 * device outbox and the reload flag are shared across threads and guard access with a lock or a
 * volatile field.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory

// The names MainActivityTask uses, joined to the project's classes or written with only the members it calls.

/** The bound function reference MainActivityTask extends (as VpnStopContinuation does). */
typealias is0 = BaseFunction

/** The tun2socks runner a tunnel controller stops (VpnStopContinuation state 8 casts its receiver to AuditLog). */
typealias TunnelCore = AuditLog

/** Toasts under the name kind 3 uses. */
typealias UiMessages = Toasts

/** The settings launchers whose failure ErrorToaster reports (SettingsLauncher kinds 0-4). */
typealias PromptAction = SettingsLauncher

/** The thread a message subscription calls back on (ZeroSight.subscribe). */
typealias IpcChannel = CallbackThread

/** The view models' screen-request carrier (UpdateScheduler). */
typealias UiEventBus = UpdateScheduler

/** The connection states (ConnectionState). */
typealias ConnectionStatus = ConnectionState

/** Saves the username on the app's server (TaskRunnable kind 10 on a UserSync). */
typealias UsernameSyncTask = TaskRunnable

/** LiveData's setter under its shrunk name (emit: set on the main thread, posted from any other). */
fun <T> MutableLiveData<T>.h(value: T) = emit(value)


/** Runs the app's background steps (a Runnable or an Action) off the main thread. */
object BackgroundTasks {
    @JvmStatic
    fun execute(task: Any) {
        // The cast to Function0 happens inside the queued lambda, so a task that is neither a
        // Runnable nor a function fails on the executor's thread, not at the call.
        Scheduler.executor.execute { if (task is Runnable) task.run() else (task as Function0<*>).invoke() }
    }
}

/** Sends this device to the app's server once (ControllerTask kind 3 over the session's preferences). */
fun DeviceSyncTask(kind: Int, session: UserSync): Runnable = ControllerTask(kind, DevicePrefs(session.prefs))

// ---- the server list (kinds 1, 11-13) ----

/** A server's account names. */
class ServerAccount(@JvmField val userName: String?, @JvmField val accountName: String?)

/** One server of the list. */
class ServerEntry(@JvmField val name: String, @JvmField val profile: ServerAccount?)

/** The server now chosen. */
fun interface ServerSource {
    // Nullable, and a null result becomes a null selection in ServerListModel.refresh.
    fun current(): ServerEntry?
}

/** A server as the list shows it. */
class ServerUiModel(@JvmField val name: String, @JvmField val userName: String?)

object ServerMapper {
    /**
     * A server without a profile maps to a null user name.
     */
    @JvmStatic
    fun toUiModel(server: ServerEntry): ServerUiModel = ServerUiModel(server.name, server.profile?.userName)
}

/** The server list screen's model: [selectedServer] shows the chosen server of [serverSource]. */
class ServerListModel(@JvmField val serverSource: Any) {
    /**
     * Holds null until refresh runs, and again whenever no server is chosen.
     */
    @JvmField val selectedServer = MutableLiveData<ServerUiModel?>()

    /** Shows the chosen server again. */
    fun refresh() {
        // serverSource is typed Any and cast here, so a source that isn't a ServerSource fails
        // with ClassCastException only when refresh runs.
        selectedServer.h((serverSource as ServerSource).current()?.let { ServerMapper.toUiModel(it) })
    }
}

/** A panel with the check-user dialog's controller and its dismiss events (kinds 2, 21). */
class PanelModel(@JvmField val dialogState: Any) {
    /**
     * Events are wrapped as consumable so that each dismiss is handled once.
     */
    @JvmField val dismissEvents = MutableLiveData<ConsumableEvent<Any>>()
}

// ---- the settings snapshot (kind 16) ----

/** The app settings as read at one moment. */
class SettingsSnapshot(@JvmField val values: Map<String, Any?>)


// ---- the device info sync (kind 17) ----

/** What kind 17 sends: a value and the field it fills (4 model, 5 id). */
class StringUtils2(@JvmField val value: String?, @JvmField val field: Int)

/** The device fields waiting to be sent. */
class DeviceOutbox {
    /**
     * The list itself is the lock for both writers and readers.
     */
    private val items = ArrayList<StringUtils2>()
    fun a(item: StringUtils2) {
        synchronized(items) { items.add(item) }
    }
    /**
     * Returns a copy made under the lock, so callers iterate without locking and later additions
     * don't appear in it.
     */
    fun items(): List<StringUtils2> = synchronized(items) { ArrayList(items) }
}

class DeviceOutboxModel {
    @JvmField val outbox = DeviceOutbox()
}

/** This device's id (AppPrefs.deviceId) and model. */
object DeviceFields {
    fun deviceId(): String = DeviceInfo.deviceId
    /**
     * For example, a manufacturer "maker" and a model "M1" give "maker M1".
     */
    fun deviceModel(): String = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
}

/** A load that can be started over. */
class ReloadFlag {
    /**
     * Volatile, so a reset on one thread is seen by readers on other threads without locking.
     */
    @Volatile var loaded = false
    fun reset() {
        loaded = false
    }
}

/** Kind 17's receiver: reloads and queues this device's id and model. */
class DeviceFieldsSync(@JvmField val loader: ReloadFlag, @JvmField val viewModel: DeviceOutboxModel) {
    @JvmField val deviceInfo = DeviceFields
}

// ---- the messaging set-up (kind 20: delivery metrics export, notification delegation, token deletion) ----

/** ProxyNotificationPreferences.setProxyRetention under its shrunk name. */
object fs {
    /**
     * Forwards its three arguments unchanged to HexDigits.configure.
     */
    @JvmStatic
    fun x(context: Context, rpc: Any, retain: Boolean) = HexDigits.configure(context, rpc, retain)
}

/** A task completion source; [a] is its task. */
class bi2 {
    /**
     * One source per instance, so a and every reader share the same task.
     */
    @JvmField val source = TaskCompletionSource<Any?>()
    val a: Task<Any?> get() = source.task
}

/** Task.addOnSuccessListener(Executor, listener) and addOnCompleteListener(listener) under their shrunk names. */
fun <T> Task<T>.d(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = addOnSuccessListener(executor, listener)
/**
 * The unchecked cast has no runtime effect because generics are erased; the listener sees the task
 * typed as Any?. Both helpers return what the Task method returns, for chaining.
 */
@Suppress("UNCHECKED_CAST")
fun Task<*>.a(listener: OnCompleteListener<Any?>): Task<Any?> = (this as Task<Any?>).addOnCompleteListener(listener)

/** Executors of the messaging set-up: kind 1 runs the task at once on the calling thread. */
class nb(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        // Rejects any kind but 1 before running.
        check(kind == 1) { "kind $kind" }
        // Runs synchronously, so a listener given this executor runs on whichever thread completes
        // the task.
        command.run()
    }
}

/** Names its threads [name]. */
class hm1(private val name: String) : ThreadFactory {
    /**
     * Every thread gets the same name, and no priority or daemon flag is set.
     */
    override fun newThread(r: Runnable): Thread = Thread(r, name)
}

/**
 * ProxyNotificationInitializer.setEnableProxyNotification's step: marks proxy notifications initialized and makes
 * (or stops making) Play services the notification delegate, then completes [done] whatever happened.
 */
class qw1(private val context: Context, private val enable: Boolean, private val done: bi2) : Runnable {
    override fun run() {
        try {
            // apply writes the preference in the background, so the file may not be on disk yet
            // when run returns.
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_initialized", true).apply()
            // getSystemService can return null, which skips the delegate change.
            val manager = context.getSystemService(NotificationManager::class.java)
            // A null delegate revokes delegation; otherwise the named package may post
            // notifications on this app's behalf.
            manager?.notificationDelegate = if (enable) "com.google.android.gms" else null
        } catch (e: RuntimeException) {
            // Only RuntimeExceptions are caught and logged; the step still goes on to completion.
            Log.e("FirebaseMessaging", "Failed to update proxy notification setting", e)
        } finally {
            // Completes in finally so waiters on done are released whatever happened; trySetResult
            // leaves an already-completed task as it was.
            done.source.trySetResult(null)
        }
    }
}

/** Kind 2: once delegation is set, the proxy retention setting follows it. */
class mm0(private val messaging: FirebaseMessaging, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        check(kind == 2) { "kind $kind" }
        // The success result itself is ignored; all three values come from messaging.
        fs.x(messaging.b, messaging.c, messaging.h())
    }
}

/** Kind 0: deleteToken's network step: the stored token is dropped (there is no FCM backend to tell). */
class nm0(private val messaging: FirebaseMessaging, private val done: bi2, private val kind: Int) : Runnable {
    override fun run() {
        // Checked outside the try, so a wrong kind throws here and done is never completed.
        check(kind == 0) { "kind $kind" }
        try {
            // Removes only the "token" key from that preferences file; the write is applied
            // asynchronously.
            messaging.b.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().remove("token").apply()
            done.source.setResult(null)
        } catch (e: Exception) {
            // Any exception from the edit fails done's task with that exception instead of
            // escaping run.
            done.source.setException(e)
        }
    }
}

/** Kind 27: logs how the token deletion ended. */
class TaskListener(private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // A wrong kind throws inside the listener, on the thread the task calls it back on.
        check(kind == 27) { "kind $kind" }
        // A cancelled or failed task counts as unsuccessful; its exception may be null, which
        // Log.w accepts.
        if (task.isSuccessful) Log.d("FirebaseMessaging", "Token deleted")
        else Log.w("FirebaseMessaging", "Token deletion failed", task.exception)
    }
}

// ---- the soft keyboard (kind 22) ----

/** The focused view, if any. */
class FocusRef(@JvmField val view: View?)

/** What has the input: the focused view and the screen's root. */
class InputState(@JvmField val focusRef: FocusRef?, @JvmField val rootView: View?)

/** The activity's input state. */
class InputHost(private val activity: android.app.Activity) {
    /**
     * Builds a fresh InputState on each read and never returns null; the focused view or the root
     * can still be null.
     */
    val inputState: InputState?
        get() = InputState(FocusRef(activity.currentFocus), activity.window?.decorView)
}

// ---- the web page request (kind 26) ----

enum class PageRequest { OpenPageWebView }

// ---- the on-connect sync (else branch) ----

/** Clears the screen's state before a new connection's events. */
object ResetEvent

/** The connection reached [status]. */
class StatusEvent(@JvmField val status: ConnectionStatus)

/** Asks the screen for its on-connect prompt. */
object ConnectedPromptEvent

/** A boolean app setting read when asked ([a]). */
class SettingFlag(private val prefs: MMKV, private val key: String, private val default: Boolean) {
    /**
     * Reads storage on every call, so later changes to the key are seen; the default applies when
     * the key is missing.
     */
    fun a(): Any = prefs.getBoolean(key, default)
}

/** The signed-in account. */
class Account(@JvmField val userName: String?, @JvmField val login: String?)

fun interface AccountSource {
    fun current(): Account
}

/** The poll that refreshes the account every five minutes while connected. */
class Poller(@JvmField val poll: Runnable) {
    /**
     * Both start null and stay null until something assigns them.
     */
    @JvmField var executor: ScheduledExecutorService? = null
    @JvmField var future: ScheduledFuture<*>? = null
}

/** Kind 14: one poll. */
class PollTask(private val kind: Int, private val poller: Poller) : Runnable {
    override fun run() {
        check(kind == 14) { "kind $kind" }
        // Runs the poll on the calling thread, after the kind check.
        poller.poll.run()
    }
}

/** The on-connect session: the username sync (a UserSync) plus the account, server and poll it reads. */
class ConnectSession(
    api: UserApi,
    prefs: MMKV,
    @JvmField val accountSource: AccountSource,
    @JvmField val serverSource: Any,
    @JvmField val pollingEnabled: SettingFlag,
    @JvmField val poller: Poller
) : UserSync(api, prefs)
