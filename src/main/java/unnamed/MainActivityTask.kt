/*
 * Bundles many small UI, service and startup actions into one callable: the caseIndex fixed at
 * construction picks the branch that a() runs, and each branch casts this.b to the type it needs.
 * Most branches return Unit after a side effect, while cases 16, 18 and 23 return a value instead.
 * Some pairs share an identical body (1 and 13, 11 and 12, 19 and 24) and so behave the same. If
 * this.b does not match the chosen case's cast, a ClassCastException is thrown.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dtdomau.pro.R
import com.quatanix.presentation.ui.MainActivity
import com.quatanix.presentation.ui.WebViewActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * caseIndex selects the branch, and the other constructor arguments go unchanged to the is0
 * constructor.
 */
class MainActivityTask(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    @JvmField val caseIndex: Int
) : is0(arity, receiver, owner, name, signature, flags, extraFlags), ir0 {

    override fun a(): Any? {
        var i = 0
        when (caseIndex) {
            0 -> {
                val controller = this.b as TunnelController3
                // The stop steps run in this fixed order: the TunnelCore stop reference bound to
                // the controller's engine, then IndexedTask 23, then WorkerTask 6 for the
                // controller.
                val irs = arrayOf<ir0>(
                    VpnStopContinuation(0, controller.engine, TunnelCore::class.java, "stop", "stop()V", 0, 0, 8),
                    IndexedTask(23),
                    WorkerTask(6, controller)
                )
                while (i < 3) {
                    try {
                        irs[i].a()
                    } catch (e: Throwable) {
                        // a failing stop step does not keep the others from running
                    }
                    i++
                }
                // The session and job references are cleared only after all three steps have been
                // tried, even when some of them threw.
                controller.currentSession = null
                controller.currentJob = null
                return Unit
            }

            1 -> {
                val model = this.b as ServerListModel
                val selected = model.selectedServer
                val server = (model.serverSource as ServerSource).current()
                // The source's current server is mapped to its UI form, and null is passed through
                // when no server is current.
                selected.h(server?.let { ServerMapper.toUiModel(it) })
                return Unit
            }

            2 -> {
                ((this.b as PanelModel).dialogState as DialogController).setShowing(false)
                return Unit
            }
            3 -> {
                val activity = this.b as MainActivity
                // The notice shown is the resolved label in its styled form; promptHelper.value is
                // then read only for its side effect, since the result is discarded.
                UiMessages.show(activity, LabelStore.resolve(AppLabels.activityNoticeLabel).styled() as CharSequence)
                activity.promptHelper.value
                return Unit
            }
            4 -> {
                val activity = this.b as MainActivity
                // The web view opens only when the stored web page URL setting is non-blank, so an
                // empty or whitespace-only value does nothing.
                if (!(SettingsRegistry.settings.get(SettingKeys.webPageUrl) as CharSequence).isBlank()) {
                    val toaster = activity.errorToaster()
                    val context = toaster.context
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL", null as String?)
                    context.startActivity(intent)
                }
                return Unit
            }
            5 -> {
                val activity = this.b as MainActivity
                activity.mainViewModel().events.h(ConsumableEvent(Unit))
                return Unit
            }
            6 -> {
                // Cases 6 to 10 each show one prompt label with a PromptAction built on the same
                // toaster; the integer passed with it is not interpreted here.
                val toaster = this.b as ErrorToaster
                toaster.showPrompt(AppLabels.setupPromptLabel, PromptAction(toaster, 3))
                return Unit
            }
            7 -> {
                val toaster = this.b as ErrorToaster
                val context = toaster.context
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // The battery prompt appears only while the package is still subject to battery
                // optimizations, so once it is exempted, repeated calls show nothing.
                if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                    toaster.showPrompt(AppLabels.batteryOptimizationLabel, PromptAction(toaster, 1))
                }
                return Unit
            }
            8 -> {
                val toaster = this.b as ErrorToaster
                toaster.showPrompt(AppLabels.infoPromptLabel, PromptAction(toaster, 4))
                return Unit
            }
            9 -> {
                val toaster = this.b as ErrorToaster
                toaster.showPrompt(AppLabels.noticePromptLabel, PromptAction(toaster, 0))
                return Unit
            }
            10 -> {
                val toaster = this.b as ErrorToaster
                toaster.showPrompt(AppLabels.reminderPromptLabel, PromptAction(toaster, 2))
                return Unit
            }
            11 -> {
                (this.b as ServerListModel).refresh()
                return Unit
            }
            12 -> {
                (this.b as ServerListModel).refresh()
                return Unit
            }
            13 -> {
                val model = this.b as ServerListModel
                val selected = model.selectedServer
                val server = (model.serverSource as ServerSource).current()
                selected.h(server?.let { ServerMapper.toUiModel(it) })
                return Unit
            }

            14 -> {
                val viewModel = this.b as MainViewModel2
                val app = viewModel.application
                // Any earlier subscription is cancelled before listening again, so running case 14
                // twice leaves one listener rather than two.
                viewModel.ipcSubscription?.cancel()
                viewModel.ipcSubscription =
                    AppLabels.listen(app, IpcChannel.Ui, viewModel::handleMessage)
                // The two tile commands are sent only after the listener is registered,
                // RegisterClient first and VoiceInteraction second.
                TileCommand.send(TileCommand.RegisterClient, app)
                TileCommand.send(TileCommand.VoiceInteraction, app)
                return Unit
            }

            15 -> {
                val viewModel = this.b as MainViewModel2
                // This undoes case 14: cancelling and then nulling the field lets a later case 14
                // start fresh without cancelling the same subscription twice.
                viewModel.ipcSubscription?.cancel()
                viewModel.ipcSubscription = null
                return Unit
            }

            16 -> {
                // Returns the current settings snapshot instead of Unit; the cast fails if the
                // state holds any other type.
                return AppSettings.state.value as SettingsSnapshot
            }

            17 -> {
                val utils = this.b as DeviceFieldsSync
                // The loader is reset before the device fields are queued, device id first and
                // model second; the integers 5 and 4 given with them are not interpreted here.
                utils.loader.reset()
                val viewModel = utils.viewModel
                val info = utils.deviceInfo
                val deviceId = info.deviceId()
                val outbox = viewModel.outbox
                outbox.a(StringUtils2(deviceId, 5))
                outbox.a(StringUtils2(info.deviceModel(), 4))
                return Unit
            }

            18 -> {
                // True once more than five minutes have passed since the stored "lastTime".
                val activity = this.b as MainActivity
                val prefs: MMKV = activity.preferences.value
                val lastTime = prefs.getLong("lastTime", 0L)
                // Milliseconds are truncated to whole seconds before comparing. For example, a gap
                // of 300999 ms gives 300, which is false, and 301000 ms gives 301, which is true.
                // A missing key reads as 0, so the result is true.
                return (System.currentTimeMillis() - lastTime) / 1000 > 300
            }

            19 -> {
                (this.b as MainViewModel2).refreshConnection()
                return Unit
            }

            20 -> {
                val firebaseMessaging = FirebaseMessaging.getInstance()

                val app = AppHolder.getInstance()
                app.init()
                // The export_to_big_query preference is written with apply, which stores it
                // asynchronously, before the Firebase calls below run.
                app.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                    .putBoolean("export_to_big_query", true).apply()

                fs.x(firebaseMessaging.b, firebaseMessaging.c, firebaseMessaging.h())

                val firebaseMessaging2 = FirebaseMessaging.getInstance()
                val fb_taskExecutor = firebaseMessaging2.f
                val fb_store = firebaseMessaging2.b

                // Below API 29, an already-completed task with a null result is used. On API 29
                // and up, the work runs on the messaging instance's executor and its pending task
                // is used instead.
                val taskTopicsSubscribe = if (Build.VERSION.SDK_INT < 29) {
                    com.google.android.gms.tasks.Tasks.forResult(null)
                } else {
                    val bi = bi2()
                    fb_taskExecutor.execute(qw1(fb_store, true, bi))
                    bi.a
                }
                taskTopicsSubscribe.d(nb(1), mm0(firebaseMessaging2, 2))

                val firebaseMessaging3 = FirebaseMessaging.getInstance()
                // When f() returns null, a completed task is used. Otherwise the work runs on a
                // fresh single-thread executor whose threads carry the
                // Firebase-Messaging-Network-Io name.
                if (firebaseMessaging3.f() == null) {
                    com.google.android.gms.tasks.Tasks.forResult(null)
                } else {
                    val bi = bi2()
                    Executors.newSingleThreadExecutor(hm1("Firebase-Messaging-Network-Io"))
                        .execute(nm0(firebaseMessaging3, bi, 0))
                    bi.a
                }.a(TaskListener(27))
                return Unit
            }

            21 -> {
                (this.b as PanelModel).dismissEvents.h(ConsumableEvent(Unit))
                return Unit
            }

            22 -> {
                val activity = this.b as MainActivity
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val inputHost = activity.inputHost()
                val state = inputHost.inputState
                // Prefer the focused view's token, falling back to the root view's.
                val windowToken = (state?.focusRef?.view as View?)?.windowToken ?: state?.rootView?.windowToken
                imm.hideSoftInputFromWindow(windowToken, 0)
                return Unit
            }

            // Returns the label store's snapshot rather than Unit.
            23 -> return LabelStore.snapshot()
            24 -> {
                (this.b as MainViewModel2).refreshConnection()
                return Unit
            }

            25 -> {
                // Cases 25 to 28 each publish one value to the view model's UI bus. The logger,
                // menu and rewarded-ads actions go to the actions channel, and the web view page
                // request goes to the pages channel.
                UiEventBus.publish((this.b as MainViewModel2).uiBus.actions, UiAction.ShowLogger)
                return Unit
            }

            26 -> {
                UiEventBus.publish((this.b as MainViewModel2).uiBus.pages, PageRequest.OpenPageWebView)
                return Unit
            }

            27 -> {
                UiEventBus.publish((this.b as MainViewModel2).uiBus.actions, UiAction.ShowMenu)
                return Unit
            }
            28 -> {
                val eventBus = (this.b as MainViewModel2).uiBus
                UiEventBus.publish(eventBus.actions, UiAction.ShowAdsRewarded)
                return Unit
            }
            else -> {
                val controller = this.b as SearchController
                val events = controller.events
                // The reset event is emitted before the Connected status, so observers receive
                // them in that order.
                events.h(ResetEvent)
                events.h(StatusEvent(ConnectionStatus.Connected))
                val session = controller.session
                // A missing saved name reads as an empty string, which never equals the chosen
                // username because that is non-blank or "unknown", so a sync runs.
                val string = session.prefs.getString("CURRENT_USERNAME_SAVE_IN_SERVER", "")

                val account = session.accountSource.current()
                val server = (session.serverSource as ServerSource).current()
                // First non-blank name among the server profile and the account.
                val username = listOf(
                    server?.profile?.userName,
                    account.userName,
                    server?.profile?.accountName,
                    account.login
                ).firstOrNull { it != null && !it.isBlank() } ?: "unknown"
                // For example, with a saved name "alice" and a server profile userName "bob", a
                // sync with "bob" is started. If every candidate is null or blank, "unknown" is
                // compared and synced.
                if (string != username) {
                    BackgroundTasks.execute(UsernameSyncTask(10, session, username))
                }
                if (session.pollingEnabled.a() as Boolean) {
                    val poller = session.poller
                    val future = poller.future
                    // A new polling job is scheduled only when none exists or the last one is
                    // done, so repeated connects do not stack pollers. The executor is created
                    // once and kept on the poller for reuse.
                    if (future == null || future.isDone) {
                        val scheduledExecutorService =
                            poller.executor ?: Executors.newSingleThreadScheduledExecutor(
                                WorkerThreadFactory(1)
                            ).also { poller.executor = it }
                        // Polling starts immediately and then waits 300000 ms, five minutes,
                        // between the end of one run and the start of the next.
                        poller.future = scheduledExecutorService.scheduleWithFixedDelay(
                            PollTask(
                                14,
                                poller
                            ), 0L, 300_000L, TimeUnit.MILLISECONDS
                        )
                    }
                }
                // The device sync is started on every connect until the HAS_SAVED_DEVICE flag
                // reads true.
                if (!session.prefs.getBoolean("HAS_SAVED_DEVICE", false)) {
                    BackgroundTasks.execute(DeviceSyncTask(3, session))
                }
                // The connect sound and the connected prompt are checked separately, so either,
                // both or neither may happen.
                if (controller.soundOnConnect.a() as Boolean) {
                    controller.player.play(R.raw.connected)
                }

                if (controller.promptOnConnect.a() as Boolean) {
                    events.h(ConnectedPromptEvent)
                }
                return Unit
            }
        }
    }
}
