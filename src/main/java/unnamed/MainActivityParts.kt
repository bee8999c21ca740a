/*
 * Supplies the small pieces the main screen assembles: type aliases, message and reset holders,
 * and runnables or lifecycle observers that sequence start-up work. Each class takes its work as
 * function values, so the order of calls lives in run or onStateChanged while the work itself
 * stays with the caller.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quatanix.presentation.ui.MainActivity
import com.tencent.mmkv.MMKV

// What MainActivityProvider builds for MainActivity (its kinds 1-4, 9, 13, 21-25) and the names it calls them by.

/** The update search's background steps (kinds 6, 9, 23) are TaskRunnable's kinds. */
typealias BackgroundTask = TaskRunnable

/** The update search sets the "checking" flag the way EventDispatcher kind 16 does. */
typealias UpdateSearchAction = SetLoading

/** The label facade. */
typealias LabelResolver = ConfigStore

/** The app settings as last read (the container's AppSettings). */
typealias AppConfigRepository = AppSettings

/** A short message for the screen (kind 13's "searching for updates"; TaskRunnable's snack). */
class FeedbackMessage(@JvmField val text: String, @JvmField val type: Kind) {
    /**
     * Chooses which of UrlRouter's two toast callbacks a message goes to.
     */
    enum class Kind { Success, Error }
}

/** The permission check of kind 17. */
object PermissionUtils {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
     */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

/** What kind 12 switches off: the hotspot proxy (the container's ServiceController, DeviceManager). */
interface ProxyToggle {
    fun setEnabled(enabled: Boolean)
}

/** The view model's log as kind 16 writes to it: the connection log (the container's LogSink). */
class ConnectionLog(@JvmField val logger: LogSink)

/** Clean app (kind 9): the connection it stops, the store it clears and the key store whose RSA key it deletes. */
class AppResetter(@JvmField val connection: ConnectionController, @JvmField val store: MMKV) {
    /** Opened only when the reset reaches it (it creates the app's key pair when missing). */
    val keyStore: KeystoreCrypto by lazy { KeystoreCrypto() }
}

/** Stops [connection] on a background thread (kind 9); with [restart] it is started again afterwards. */
class StopTask(@JvmField val connection: ConnectionController, @JvmField val restart: Boolean) : Runnable {
    override fun run() {
        // Stop always runs first; if it throws, the restart is skipped and the exception
        // propagates.
        connection.stop()
        if (restart) {
            // The restart happens on the same thread right after stop returns.
            connection.start()
        }
    }
}

/**
 * Shows the screen's feedback messages (kind 22): each goes to [feedback] (the activity's channel) and is shown as
 * a success or error toast. [getSnapshot] is the app settings it was built with.
 */
class UrlRouter(
    @JvmField val channel: MutableLiveData<ConsumableEvent<FeedbackMessage>>,
    @JvmField val getSnapshot: () -> Any?,
    @JvmField val feedback: (FeedbackMessage) -> Unit,
    @JvmField val onSuccess: (String) -> Unit,
    @JvmField val onError: (String) -> Unit,
) {
    /** Shows [message] on the main thread; anything else than a FeedbackMessage (a step's raw result) is ignored. */
    fun show(message: Any?) {
        // Null and non-message values are dropped before anything is queued.
        if (message !is FeedbackMessage) return
        // The channel callback and the toast run inside one queued task, so they happen in that
        // order on the main thread.
        Dispatcher.dispatch(Runnable {
            feedback(message)
            // The when is exhaustive over Kind, so a new kind must add a branch here.
            when (message.type) {
                FeedbackMessage.Kind.Success -> onSuccess(message.text)
                FeedbackMessage.Kind.Error -> onError(message.text)
            }
        })
    }
}

/**
 * The screen's start-up work (kind 23), tied to the activity's lifecycle: on create the config lists and the
 * current config are loaded; while started, the services' state messages are listened to.
 */
class StartupTasks(
    @JvmField val reloadLocalCatalog: () -> Unit,
    @JvmField val reloadCurrentConfig: () -> Unit,
    @JvmField val startMessageListener: () -> Unit,
    @JvmField val stopMessageListener: () -> Unit,
) : LifecycleEventObserver {
    /**
     * androidx replays the events up to the current state when an observer is added, so loading
     * still runs if this observer is added after create.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than create, start and stop fall through with no effect.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The catalog loads before the current config.
                reloadLocalCatalog()
                reloadCurrentConfig()
            }
            // Start and stop pair up, so the message listener is active only between ON_START and
            // ON_STOP.
            Lifecycle.Event.ON_START -> startMessageListener()
            Lifecycle.Event.ON_STOP -> stopMessageListener()
            else -> {}
        }
    }
}

/** Starts the ads SDK (kind 25): [initialize] is given [onReady] (kind 16), run once the SDK is ready. */
class ReadyGate(@JvmField val initialize: (() -> Any?) -> Unit, @JvmField val onReady: () -> Any?) : Runnable {
    /**
     * Passes onReady without running it; whether and when it runs is up to initialize.
     */
    override fun run() = initialize(onReady)
}

/**
 * Messaging set-up (kind 3): asks for the notification permission when it is needed, and sets up messaging once
 * per install.
 */
class MessagingInitializer(
    @JvmField val shouldInitialize: () -> Any?,
    @JvmField val requestNotifications: () -> Any?,
    @JvmField val isInitialized: () -> Any?,
    @JvmField val onReady: () -> Unit,
    @JvmField val markInitialized: () -> Any?,
) : Runnable {
    override fun run() {
        // Compared with true, so null or any non-Boolean result counts as no.
        if (shouldInitialize() == true) {
            requestNotifications()
        }
        // Runs set-up when the flag is false or null.
        if (isInitialized() != true) {
            onReady()
            // The flag is set only after onReady returns, so a set-up that throws is tried again
            // on the next run.
            markInitialized()
        }
    }
}

/**
 * The update policy (kind 4): the monthly token sync is scheduled, and the update check opens when the last one
 * is old enough.
 */
class UpdatePolicy(
    @JvmField val shouldUpdate: () -> Boolean,
    @JvmField val onOpenUpdates: () -> Unit,
    @JvmField val scheduleTokenSync: () -> Any?,
) : Runnable {
    override fun run() {
        // Scheduled on every run, before and regardless of the update check.
        scheduleTokenSync()
        if (shouldUpdate()) {
            onOpenUpdates()
        }
    }
}

/**
 * Kind 10's form of the Java constructor: the arguments by the names the provider gives them (the navigator is
 * the activity's setContentView).
 */
fun MainScreenBinder(
    activity: MainActivity,
    inflater: LayoutInflater,
    ownerProvider: LifecycleOwner,
    setContentView: (View) -> Unit,
    screenState: UiDependencies,
    localConfigController: WebBridge,
    mainViewModel: MainViewModel2,
    configViewModel: ConfigRepository,
    policyConfig: PreferenceStore,
): MainScreenBinder = MainScreenBinder(activity as Context /* the Java constructor, not this function */, inflater,
    ownerProvider, setContentView, screenState, localConfigController, mainViewModel, configViewModel, policyConfig)
