package unnamed

import android.graphics.Color

class MainViewModel(val prefs: AppInfo) {
    val loading: StateValue<Any?>
    @JvmField val colorState: StateValue<LabelState>
    @JvmField val enabledState: StateValue<Boolean>
    @JvmField val errorState: Dispatcher2
    @JvmField val progressState: Dispatcher2
    @JvmField val infoState: StateValue<VersionInfo>
    @JvmField val eventChannel: EventChannel
    /** The connection log's newest line (LogJsBridge gives its text to the page); MainViewModel2 keeps it current. */
    @JvmField val latest = LatestLogEntry()
    /** Update-check dialog events for ViewModelHolder. */
    @JvmField val events = Dispatcher2()

    init {
        loading = StateValue()
        // Starts with the initial status label in red until a real status arrives.
        colorState = StateValue<LabelState>(LabelState(ConfigStore.get(AppLabels.DISCONNECTED).value as String, Color.RED, 44))
        enabledState = StateValue<Boolean>(false)
        errorState = Dispatcher2()
        progressState = Dispatcher2()
        // versionCode is read twice into separate VersionInfo fields; both take the same value
        // from prefs.
        val firstVersionCode = prefs.versionCode()
        val secondVersionCode = prefs.versionCode()
        val versionName = prefs.versionName()
        infoState = StateValue<VersionInfo>(VersionInfo(firstVersionCode, versionName, secondVersionCode))
        eventChannel = EventChannel()
    }


    /** The status card's state under the name TaskRunnable kind 21 uses. */
    val state: StateValue<LabelState> get() = colorState

    /** The status text and the connected flag under the names TaskRunnable kind 22 uses. */
    val status: StateValue<Any?> get() = loading
    val connected: StateValue<Boolean> get() = enabledState

    fun launch(action: ActionConsumer) {
        Dispatcher.dispatch(TaskRunnable(21, this, action))
    }

    /** The update check's step count and timing under the name MainActivityProvider kind 13 uses. */
    val timer: EventChannel get() = eventChannel

    /** Applies [action] to the status state (the update search's "checking" flag). */
    fun dispatch(action: ActionConsumer) = launch(action)
}
