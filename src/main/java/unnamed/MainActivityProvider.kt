/*
 * Acts as one dispatcher that, depending on the integer kind fixed at construction, either builds
 * one of MainActivity's collaborators or performs one action against it. Builder kinds wire new
 * providers of other kinds into constructors. As a result, callbacks handed to ScreenActions,
 * MessagingInitializer, UpdatePolicy, ConnectionController and ReadyGate are providers themselves
 * and run only when invoked later. Most action kinds return Unit, while kinds 6, 17 and 19 return
 * a value. A provider holds only the activity and its kind, so nothing happens until invoke or run
 * is called.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.widget.FrameLayout
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.quatanix.framework.sync.MonthlyFcmTokenSyncWorker
import com.quatanix.presentation.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

// Builds MainActivity's dependencies and runs its callbacks; [kind] selects which one.
class MainActivityProvider(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any?, Runnable {

    /** ScreenActions and Scheduler take the callbacks as Runnables: running one invokes it. */
    override fun run() {
        invoke()
    }

    /**
     * Every call runs its branch again. A builder kind therefore returns a new instance on each
     * invoke, and callers must keep the result if they need one shared object. Any kind outside
     * 0–24 falls to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ErrorToaster(activity)
        // Kinds 9, 11 and 12–15 become Runnable callbacks here. The other arguments are bound
        // method references, so errorToaster(), configCatalog() and localConfigController() are
        // evaluated when ScreenActions is built, not when an action fires.
        1 ->
            ScreenActions(
                MainActivityProvider(activity, 9),
                activity.errorToaster()::openVpnSettings,
                MainActivityProvider(activity, 11),
                activity.errorToaster()::requestIgnoreBatteryOptimizations,
                activity.errorToaster()::openApnSettings,
                activity.errorToaster()::openNetworkSettings,
                activity.errorToaster()::openRadioInfo,
                activity.errorToaster()::openWebView,
                activity.configCatalog()::reloadLocalCatalog,
                activity.configCatalog()::reloadCurrentConfig,
                activity.localConfigController()::reloadLocalConfig,
                MainActivityProvider(activity, 12),
                MainActivityProvider(activity, 13),
                MainActivityProvider(activity, 14),
                MainActivityProvider(activity, 15),
                activity::showAdsInterstitial,
                activity::openPageWebView,
                activity::openVoiceInputSettingsDialog,
            )
        2 ->
            NetworkWatcher(
                activity = activity,
                onChanged = activity.networkViewModelLazy.value::handleNetworkChanged,
            )
        // Kinds 17–20 supply the permission check, the permission request, the read of the stored
        // INITIALIZED flag and the write that sets it.
        3 ->
            MessagingInitializer(
                shouldInitialize = MainActivityProvider(activity, 17),
                requestNotifications = MainActivityProvider(activity, 18),
                isInitialized = MainActivityProvider(activity, 19),
                onReady = activity::initializeMessaging,
                markInitialized = MainActivityProvider(activity, 20),
            )
        // scheduleTokenSync is kind 5, which enqueues the delayed token sync work.
        4 ->
            UpdatePolicy(
                shouldUpdate = activity::shouldUpdateApp,
                onOpenUpdates = activity.mainViewModel()::onClickCheckUpdate,
                scheduleTokenSync = MainActivityProvider(activity, 5),
            )
        5 -> {
            // The 30-day initial delay means the first run happens a month after enqueueing.
            val work = OneTimeWorkRequestBuilder<MonthlyFcmTokenSyncWorker>()
                .addTag("MonthlyFcmTokenSyncWorker")
                .setInitialDelay(30, TimeUnit.DAYS)
                .build()

            // With KEEP, a request is dropped while unique work of this name is still pending or
            // running. Repeated calls therefore do not push the 30-day delay further out.
            WorkManager.getInstance(activity)
                .enqueueUniqueWork(
                    "MonthlyFcmTokenSyncWorker",
                    ExistingWorkPolicy.KEEP,
                    work,
                )
            Unit
        }
        6 -> activity.configCatalog().currentConfig.value
        7 -> {
            activity.vpnStarterLazy.value.start(activity)
            Unit
        }

        8 -> {
            activity.vpnStarterLazy.value
            TileCommand.send(TileCommand.StopRequested, activity)
            Unit
        }

        // Resets the app and restarts it. It stops the tile and connection, cancels notifications,
        // clears the store and deletes the key entry. It then relaunches MainActivity in a fresh
        // task and ends this process.
        9 -> {
            val resetter = activity.appResetterLazy.value
            val ctx = activity.applicationContext
            TileCommand.send(TileCommand.StopRequested, ctx)
            Scheduler.execute(StopTask(resetter.connection, false))

            ctx.getSystemService(NotificationManager::class.java)
                ?.cancelAll()

            resetter.store.clearAll()
            resetter.keyStore.store.deleteEntry("QuatanixRSAKey")

            val intent = Intent(
                ctx.applicationContext,
                MainActivity::class.java,
            ).apply {
                // NEW_TASK is needed when starting from a non-activity context. CLEAR_TASK removes
                // the existing task, so the relaunch begins with an empty back stack.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
            }

            ctx.startActivity(intent)
            // exitProcess never returns, so this branch yields no Unit. startActivity has to come
            // first, or the app would simply close.
            exitProcess(0)
        }

        10 ->
            MainScreenBinder(
                activity = activity,
                inflater = activity.layoutInflater,
                ownerProvider = activity,
                setContentView = activity::setContentView,
                screenState = activity.screenStateLazy.value,
                localConfigController = activity.localConfigController(),
                mainViewModel = activity.mainViewModel(),
                configViewModel = activity.configCatalog(),
                policyConfig = activity.policyConfigLazy.value,
            )

        // The outcome arrives through the activity's registered launcher callback, not through
        // this return value.
        11 -> {
            activity.voiceInputSettingsLauncher.launch(
                Intent(Settings.ACTION_VOICE_INPUT_SETTINGS),
            )
            Unit
        }

        // The cast requires the proxy state to be a ProxyToggle; any other type throws
        // ClassCastException.
        12 -> {
            (activity.proxyStateLazy.value as ProxyToggle).setEnabled(false)
            Unit
        }

        // Starts a manual update search. It resets the step timer, marks searching in the store
        // and shows a success-kind message. It then queues three background tasks, two of which
        // report back through completeAppUpdateSearchStep.
        13 -> {
            val vm = activity.networkViewModelLazy.value
            val showFeedback = activity.urlRouterLazy.value::show

            val store = vm.mainViewModel.store
            val timer = store.timer
            // The earlier timer job is cancelled and cleared before the restart, so it does not
            // keep running alongside the new timing.
            AppExecutors.cancel(timer.job)
            timer.job = null
            // elapsedRealtime is monotonic, so the measured interval is unaffected by wall-clock
            // changes. startedAt and step are set before the dispatch below.
            timer.startedAt = SystemClock.elapsedRealtime()
            timer.progress.step = 3
            store.dispatch(UpdateSearchAction(true))

            val message = LabelResolver.resolve(AppLabels.SEARCHING_FOR_UPDATES).value as String
            showFeedback(
                FeedbackMessage(
                    message,
                    FeedbackMessage.Kind.Success,
                ),
            )
            AppExecutors.execute(BackgroundTask(23, vm, showFeedback))

            AppExecutors.execute(
                BackgroundTask(6, vm.localConfigController, vm.mainViewModel::completeAppUpdateSearchStep),
            )

            AppExecutors.execute(
                BackgroundTask(9, vm.configCatalog, vm.mainViewModel::completeAppUpdateSearchStep),
            )

            // lastTime uses wall-clock milliseconds, unlike the timer's elapsedRealtime.
            vm.mmkv.putLong("lastTime", System.currentTimeMillis())
            Unit
        }

        // VpnService.prepare returns an Intent while user consent is still needed and null once it
        // is granted. The controller therefore starts directly only in the null case and otherwise
        // asks for permission.
        14 -> {
            val controller = activity.connectionControllerLazy.value
            val intent = VpnService.prepare(controller.context)
            if (intent != null) {
                controller.launchVpnPermission(intent)
            } else {
                controller.start()
            }
            Unit
        }

        15 -> {
            activity.connectionControllerLazy.value.stop()
            Unit
        }

        // Logs the ad SDK initialization as HTML-styled text. It touches the ads initializer only
        // when a banner container exists; a missing banner or binding becomes null through the
        // safe calls and skips it.
        16 -> {
            activity.mainViewModel().appLog.logger.log("<font color=\"#00FF7F\"><b>ADS Sdk initialized</b></font>")
            val banner = activity.adsController().banner
            val bannerLayout = banner?.binding?.adContainer as FrameLayout?
            if (bannerLayout != null) {
                // Creates the ads initializer once the banner container exists.
                activity.adsInitializerLazy.value
            }
            Unit
        }

        // True only on Android 13 or newer when POST_NOTIFICATIONS is not granted. Older versions
        // short-circuit to false, because the permission is not requested at runtime there.
        17 ->
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                PermissionUtils.check(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) !=
                PackageManager.PERMISSION_GRANTED

        18 -> {
            activity.notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS,
            )
            Unit
        }

        // Defaults to false when the key was never written, so a fresh install counts as
        // uninitialized.
        19 ->
            activity.mmkvLazy.value.getBoolean(
                "INITIALIZED",
                false,
            )

        // After this write, kind 19 reads true, so the initializer's flag persists in the mmkv
        // store.
        20 -> {
            activity.mmkvLazy.value.putBoolean(
                "INITIALIZED",
                true,
            )
            Unit
        }

        // getCurrentConfig, startService and stop are kinds 6, 7 and 8. getState receives the
        // store's state object as it is when the controller is built.
        21 ->
            ConnectionController(
                context = activity,
                owner = activity,
                getState = activity.mainViewModel().store.state,
                getCurrentConfig = MainActivityProvider(activity, 6),
                launchVpnPermission = activity::launchVpnPermission,
                openVpnSettingsDialog = activity.localConfigController()::openVpnSettingsDialog,
                startService = MainActivityProvider(activity, 7),
                stop = MainActivityProvider(activity, 8),
                hideKeyboard = activity::hideKeyboard,
                handleException = activity::handleException,
            )

        // getSnapshot is bound to the repository instance that exists when the router is built.
        22 ->
            UrlRouter(
                channel = activity.feedbackChannel,
                getSnapshot = AppConfigRepository.instance::snapshot,
                feedback = activity::dispatchFeedback,
                onSuccess = activity::toastSuccess,
                onError = activity::toastError,
            )

        23 ->
            StartupTasks(
                activity.configCatalog()::reloadLocalCatalog,
                activity.configCatalog()::reloadCurrentConfig,
                activity.mainViewModel()::startMessageListener,
                activity.mainViewModel()::stopMessageListener,
            )

        // Kind 13 later reaches several of these dependencies again through the view model's
        // mainViewModel, localConfigController, configCatalog and mmkv.
        24 ->
            NetworkViewModel(
                activity.mmkvLazy.value,
                activity.proxyStateLazy.value,
                activity.themeStateLazy.value,
                activity.mainViewModel(),
                activity.localConfigController(),
                activity.configCatalog(),
            )

        else ->
            ReadyGate(
                activity.adsInitializerLazy.value::initialize,
                MainActivityProvider(activity, 16),
            )
    }
}
