/*
 * Aliases and thin holders for the main screen's view models, plus the user backend hook. The view
 * models forward actions to their EventSinks or run a supplied check, and UserApi.current selects
 * the backend implementation every caller shares.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** A short message for the snackbar: the screen's feedback message. */
typealias Snack = FeedbackMessage

typealias SnackType = FeedbackMessage.Kind

/** A host the user submitted. */
data class HostAction(@JvmField val host: String)

/** Refreshes the local configs (TaskRunnable kind 6); its screen's actions go to [intents]. */
class RefreshViewModel(@JvmField val refresher: Refresher, @JvmField val events: EventSink, @JvmField val intents: EventSink) {
    /**
     * Actions always go to intents, never to events.
     */
    fun dispatch(action: Any?) = intents.post(action)
}

/** Checks the app's configuration (TaskRunnable kind 9). */
class CheckViewModel(private val check: () -> Boolean, @JvmField val events: EventSink) {
    /**
     * check runs again on every call, and nothing caches its result.
     */
    fun verify(): Boolean = check()
}

/** The app's backend call that records the user's name for this device. */
interface UserApi {
    /** Throws when the server refuses or cannot be reached. */
    fun saveUsername(deviceId: String, username: String)

    companion object {
        // Volatile, so a replacement set on one thread is seen by the next read on any thread; it
        // starts as a BackendUserApi.
        @JvmStatic @Volatile var current: UserApi = BackendUserApi()
    }
}

/** Syncs the username to the server and keeps the synced one in [prefs] (TaskRunnable kind 10). */
open class UserSync(@JvmField val api: UserApi, @JvmField val prefs: MMKV)

/** The main thread's runner (Dispatcher's companion). */
object MainThread {
    @JvmStatic
    fun post(task: Any) = Dispatcher.post(task)
}
