/*
 * Extension properties and functions that map the names a dispatcher expects onto existing
 * members, plus two Runnables it posts. Label keys resolve to AppLabels entries, and log access
 * goes through MainViewModel2's logger. The airplane toggle is built from a
 * SubscriptionController's monitor. Every getter here is recomputed on each read, and nothing in
 * this file keeps state of its own.
 */
package unnamed

import com.quatanix.presentation.ui.MainActivity

// EventDispatcher's names for members the project has under other names (joins, no copies), and the few tasks
// it posts that name the view models.

/** The dialog and message label keys EventDispatcher reads through ConfigKey: AppLabels' keys. */
val ConfigKey.DIALOG_TITLE: StringKey get() = AppLabels.CHECK_USER_TITLE
/**
 * Each getter returns the same AppLabels key on every read and ignores the receiver.
 */
val ConfigKey.DIALOG_MESSAGE: StringKey get() = AppLabels.CHECK_USER_MESSAGE
val ConfigKey.UNEXPECTED_ERROR: StringKey get() = AppLabels.UNEXPECTED_ERROR
val ConfigKey.FORCE_AIRPLANE_MODE_TOGGLE: StringKey get() = AppLabels.FORCE_AIRPLANE_MODE_TOGGLE
val ConfigKey.AUTHENTICATION_FAILED: StringKey get() = AppLabels.AUTHENTICATION_FAILED
val ConfigKey.AUTHENTICATION_FAILED_TEXT: StringKey get() = AppLabels.AUTHENTICATION_FAILED_TEXT
val ConfigKey.LIMITER_TITLE: StringKey get() = AppLabels.LIMITER_TITLE
val ConfigKey.LIMITER_TEXT: StringKey get() = AppLabels.LIMITER_TEXT

/** MainViewModel2's members under the names EventDispatcher reads (models wrote eventRouter, mainViewModel, commandRelay, subscription()). */
val MainViewModel2.logs: LogController get() = logger

/** The log the controller shows, as a sink lines are written to. */
val LogController.output: LogSink get() = logStore as? LogSink ?: LogBuffer()

/** Clears the connection log. */
fun MainViewModel2.reset() = logger.logStore.clear()

/** A log sink written with write (the log takes the line as is). */
fun LogSink.write(line: String) = log(line)

/** The screen's view model, from the activity's store through the container. */
fun MainActivity.viewModel(): MainViewModel2 = AppLabels.resolveViewModel(
    ClassRefs.classOf(MainViewModel2::class.java), viewModelStore(), creationExtras(),
    InjectionScope(KoinHolder.container())
) as MainViewModel2

/** The check-user handler (handleCheckUserEvent on a ViewModelHolder) is EventDispatcher kind 0. */
typealias ViewModelHolderDispatch = EventDispatcher

/** The airplane toggle's parts under the names kind 27 uses. */
fun interface RefreshCheck {
    /**
     * Returns whatever the check yields as Any?; here that is the monitor's enabled flag.
     */
    fun run(): Any?
}

/**
 * Each run reads the monitor's enabled flag at that moment, not when the property was read.
 */
val SubscriptionController.refreshEnabled: RefreshCheck get() = RefreshCheck { statusMonitor.enabled }
/**
 * Every read returns a new LogBuffer, so lines written through one read are not seen through
 * another.
 */
val SubscriptionController.commandWriter: LogSink get() = LogBuffer()
/**
 * The forced toggle (VpnTunnel's after three failed connects): airplane mode on, and off again a second later, within
 * the two seconds the tunnel waits before its next attempt (its RetryStep).
 */
val SubscriptionController.restart: Runnable get() = Runnable {
    // Two steps in order: airplane mode on at once, then off after 1000 ms.
    monitor.apply(PendingAction(listOf(ToggleStep(true), ToggleStep(1000L, false))))
}

/** Sends the screen index (0 home, 1 configs) to the screen channel. */
class ShowScreenTask(@JvmField val viewModel: MainViewModel, @JvmField val screen: Int) : Runnable {
    /**
     * The index is fixed at construction, so a later run sends the value captured then.
     */
    override fun run() = CommandRelay.send(CommandRelay.screenChannel, screen)
}

/** Publishes the version read back from the view model's app info. */
class CounterTask(
    @JvmField val viewModel: MainViewModel,
    @JvmField val versionCode: Int,
    @JvmField val buildCode: Int,
    @JvmField val versionName: String
) : Runnable {
    /**
     * VersionInfo takes the name before the build code, unlike this constructor's order: (3, 7,
     * "1.2") emits VersionInfo(3, "1.2", 7).
     */
    override fun run() = viewModel.infoState.emit(VersionInfo(versionCode, versionName, buildCode))
}
