/*
 * Routes one argument to one of many unrelated handlers, chosen by the kind value fixed when the
 * instance is built. One class therefore serves as the callback for dialog updates, navigation
 * commands, subscription updates, preference writes, crash reports and proxy bookkeeping. In
 * invoke, each branch casts both the input and the receiver held by BaseFunction to the types that
 * kind expects. If an instance is built with a kind that does not match its receiver, the call
 * fails with a ClassCastException. Several branches do not act directly: they hand work to
 * Dispatcher or to a view model's launch. Only kind 19 returns a value other than Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quatanix.presentation.ui.MainActivity
import com.quatanix.presentation.ui.WebViewActivity
import java.util.Collections

/**
 * All constructor arguments except kind go unchanged to BaseFunction. Kind picks the branch in
 * invoke and must agree with the receiver passed here. For example, kind 4 needs an ErrorToaster
 * receiver and will be called with a String url.
 */
class EventDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags1: Int,
    flags2: Int,
    @JvmField val kind: Int
) : BaseFunction(arity, receiver, owner, name, signature, flags1, flags2), ActionConsumer {
    /**
     * Kinds 0 to 28 have their own branches. Any other kind falls to the else branch, which
     * expects a ProxyConnectionThread input and a ProxyServer receiver.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val event = input as UiEvent<*>
                val create = receiver as ViewModelHolder
                // Loading opens the dialog showing only its progress bar. Every other event puts
                // text into the dialog instead.
                if (event != UiEvent.Loading) {
                    if (event is TextUiEvent) {
                        // Both config values are read before either is used. A missing entry for
                        // either key throws before anything is shown.
                        val title = ConfigStore.entry(ConfigKey.DIALOG_TITLE).value
                            ?: throw NullPointerException(
                                "null cannot be cast to non-null type kotlin.String"
                            )
                        val message = ConfigStore.entry(ConfigKey.DIALOG_MESSAGE).value
                            ?: throw NullPointerException(
                                "null cannot be cast to non-null type kotlin.String"
                            )
                        val resolver = event.resolver
                        // When the event has a resolver, the message value is passed through it.
                        // When it has none, the raw title is shown, so the message entry only
                        // matters if a resolver is present.
                        val resolved = if (resolver != null) resolver.resolve(message) else title
                        create.loadingDialog?.prepareMessage()
                        create.loadingDialog?.showMessage(resolved)
                    } else {
                        // Outside Loading and TextUiEvent, only ResourceUiEvent is accepted. Any
                        // other UiEvent subtype throws NoWhenBranchMatchedException.
                        if (event !is ResourceUiEvent) {
                            throw NoWhenBranchMatchedException()
                        }
                        // In both text branches, prepareMessage runs before showMessage. The ?.
                        // calls skip both when loadingDialog is null.
                        create.loadingDialog?.prepareMessage()
                        create.loadingDialog?.showMessage(event.resourceId)
                    }
                } else {
                    // The views are switched before show(), so the dialog opens as a bare progress
                    // bar with the message and content hidden. A null dialog skips both the view
                    // changes and show().
                    val dialog = create.loadingDialog
                    if (dialog != null) {
                        val binding = dialog.binding
                        (binding.message as TextView).visibility = View.GONE
                        (binding.content as LinearLayout).visibility = View.GONE
                        (binding.progress as ProgressBar).visibility = View.VISIBLE
                    }
                    create.loadingDialog?.show()
                }
            }

            1 -> {
                input as Set<*>
                val create = receiver as TaskRegistry
                // The task map is copied into a list while the registry lock is held. The lock is
                // released in finally, so iteration runs without the lock and is not affected by
                // later changes to the map.
                val lock = create.lock
                lock.lock()
                val tasks = try {
                    create.tasks.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = tasks.iterator()
                // Any registered task ends here with a NullPointerException.
                if (iterator.hasNext()) {
                    iterator.next() as TaskEvent
                    throw NullPointerException()
                }
            }

            2 -> {
                val throwable = input as Throwable
                val create = receiver as ErrorHandler
                create.report(throwable)
            }

            3 -> {
                val statusMessage = input as StatusMessage
                val create = receiver as MessageHandler
                create.handle(statusMessage)
            }

            4 -> {
                val url = input as String
                val create = receiver as ErrorToaster
                // The WebViewActivity intent is started from the toaster's context, with the url
                // stored under the extra key URL.
                val ctx = create.context
                val intent = Intent(ctx, WebViewActivity::class.java)
                intent.putExtra("URL", url)
                ctx.startActivity(intent)
            }

            5 -> {
                input as Action
                receiver as ActionTarget
            }

            6 -> {
                // A null event is ignored. The consumed flag is set before handle runs, so a
                // second delivery of the same event does nothing, even if the first handle call
                // threw. The value must be a StatusMessage.
                val event = input as ConsumableEvent<*>?
                val create = receiver as MessageHandler
                if (event != null) {
                    if (!event.consumed) {
                        event.consumed = true
                        val msg = event.value
                        create.handle(msg as StatusMessage)
                    }
                }
            }

            7 -> {
                val command = input as ScreenCommand
                val create = receiver as ScreenActions
                // Most commands are matched by equality against singleton values. OpenUrl is the
                // only one carrying data, and its url is passed to webPage.
                if (command == Exit) {
                    create.exit.run()
                    throw NullPointerException()
                } else if (command == Home) {
                    create.home.run()
                } else if (command == ScreenCommand.Settings) {
                    create.settings.run()
                } else if (command == Profile) {
                    create.profile.run()
                } else if (command == About) {
                    create.about.run()
                } else if (command == FAQ) {
                    create.help.run()
                } else if (command == Feedback) {
                    create.feedback.run()
                } else {
                    if (command !is OpenUrl) {
                        throw NoWhenBranchMatchedException()
                    }
                    create.webPage.invoke(command.url)
                }
            }

            8 -> {
                val command = input as NavigationCommand
                val create = receiver as ScreenActions
                val mainTask = create.mainTask
                // Connect and Disconnect both run mainTask. Connect also runs afterConnect, but
                // only after mainTask.run has returned.
                if (command == Connect) {
                    mainTask.run()
                    create.afterConnect.run()
                } else if (command == Disconnect) {
                    mainTask.run()
                } else if (command == ShowSettings) {
                    create.openSettings.run()
                } else {
                    if (command != ShowLogs) {
                        throw NoWhenBranchMatchedException()
                    }
                    create.openLogs.run()
                }
            }

            9 -> {
                val event = input as NavigationTarget
                val create = receiver as ScreenActions
                // The branch is chosen by the enum constant's position, not its name. Reordering
                // the NavigationTarget constants changes which action runs. Ordinal 6 or higher
                // throws.
                when (event.ordinal) {
                    0 -> {
                        create.navHome.run()
                    }

                    1 -> {
                        create.navConnect.run()
                    }

                    2 -> {
                        create.navSettings.run()
                    }

                    3 -> {
                        create.navLogs.run()
                    }

                    4 -> {
                        create.navProfile.run()
                    }

                    5 -> {
                        create.navAbout.run()
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            10 -> {
                val event = input as ConsumableEvent<*>
                val create = receiver as ConnectionController
                // The event is consumed only while the controller's state reports a current value.
                // Otherwise consume is never called for this event.
                if (create.state.current() != null) {
                    event.consume(SwitchDispatcher(12, create))
                }
            }

            // Kinds 11 and 12 differ only in the toast style, info or error. Both use the receiver
            // as the Context.
            11 -> {
                val text = input as CharSequence
                Toaster.showInfo(receiver as Context, text)
            }

            12 -> {
                val message = input as CharSequence
                Toaster.showError(receiver as Context, message)
            }

            13 -> {
                val view = input as View
                (receiver as MainActivity).setContentView(view)
            }

            14 -> {
                val intent = input as Intent
                (receiver as MainActivity).launcher.launch(intent)
            }

            15 -> {
                val throwable = input as Throwable
                val create = receiver as MainActivity
                // If the reporter component is missing, this throws before the trace is logged or
                // any toast is shown.
                val reporter = ComponentRegistry.getDefault().get(CrashReporter::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                val core = reporter.core
                val attributes: Map<*, *> = Collections.EMPTY_MAP
                (core.workers.background as BackgroundWorker).submit(ExceptionReportTask(core, throwable))
                val viewModel = create.viewModel()
                val cause = throwable.cause
                // The logged trace prefers the cause. For example, a wrapper exception that has a
                // cause writes only the cause's trace, and the wrapper's own frames are not
                // logged.
                val trace = if (cause != null) ThrowableFormatter.format(cause) else ThrowableFormatter.format(throwable)
                val logs = viewModel.logs
                logs.output.write(trace)
                // The toast text falls back in order: the throwable's message, then its cause's
                // message, then the UNEXPECTED_ERROR config text. It throws only when all three
                // are null.
                var message: CharSequence? = throwable.message
                if (message == null) {
                    message = throwable.cause?.message
                        ?: ConfigStore.entry(ConfigKey.UNEXPECTED_ERROR).text()
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.CharSequence"
                        )
                }
                Toaster.showError(create, message)
            }

            16 -> {
                val loading = input as Boolean
                val create = receiver as MainViewModel
                // The flag is not applied here. It is wrapped in SetLoading and handed to the view
                // model's launch.
                create.launch(SetLoading(loading))
            }

            17 -> {
                val u = input as SubscriptionUpdate
                val create = receiver as SubscriptionController
                val s = create.state
                // Phase ordinal 0 yields ACTIVE or INACTIVE depending on u.active. Ordinals 1 and
                // 2 yield fixed labels whatever active is. For example, ordinal 1 with active
                // false stores ACTIVATING together with active = false.
                val text = when (u.phase.ordinal) {
                    0 -> {
                        if (u.active) {
                            "ACTIVE"
                        } else {
                            "INACTIVE"
                        }
                    }

                    1 -> {
                        "ACTIVATING"
                    }

                    2 -> {
                        "DEACTIVATING"
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                val updated = s.copy(
                    status = text,
                    active = u.active
                )
                // State is assigned before emit, so anything reading create.state after receiving
                // the update sees the same value.
                create.state = updated
                create.updates.emit(updated)
            }

            18 -> {
                val u = input as SubscriptionUpdate
                val create = receiver as SubscriptionController
                val s = create.state
                // Unlike kind 17, this fills in text and subscribed and keeps status and active
                // from the previous state.
                val updated = s.copy(
                    text = SubscriptionFormatter.format(u),
                    subscribed = u.active
                )
                create.state = updated
                create.updates.emit(updated)
            }

            19 -> {
                val request = input
                val create = receiver as LogFormatter
                // Returns early with the formatter's line for the input, which can be of any type.
                // This is the one branch whose result is not Unit.
                return create.toLine(request)
            }

            20 -> {
                val context = input as Context
                receiver as VpnStarter
                // Kinds 20 and 21 behave the same. Each logs StopRequested with the given context,
                // and the receiver is only type-checked.
                AnalyticsLogger.log(AnalyticsLogger.StopRequested, context)
            }

            21 -> {
                val context = input as Context
                receiver as VpnStarter
                AnalyticsLogger.log(AnalyticsLogger.StopRequested, context)
            }

            22 -> {
                val it = input as String
                val create = receiver as PreferenceStore
                // Kinds 22 to 24 differ only in the state the key's value is written to.
                create.put(it, create.usernameState, ReadString, WriteString)
            }

            23 -> {
                val it = input as String
                val create = receiver as PreferenceStore
                create.put(it, create.passwordState, ReadString, WriteString)
            }

            24 -> {
                val it = input as String
                val create = receiver as PreferenceStore
                create.put(it, create.uuidState, ReadString, WriteString)
            }

            25 -> {
                val q = input as String
                val create = receiver as SearchController
                // Only the empty string is dropped. Any other string, including one made only of
                // spaces, is emitted as a SearchQueryAction.
                if (q.length != 0) {
                    create.queries.emit(SearchQueryAction(q))
                }
            }

            26 -> {
                val r = input as SubscriptionState
                val create = receiver as MainViewModel2
                // The subscription state is not applied here. It travels to Dispatcher inside a
                // TaskRunnable together with the view model.
                Dispatcher.dispatch(
                    TaskRunnable(
                        26,
                        create,
                        r
                    )
                )
            }

            27 -> {
                // Singleton actions are matched by equality, and actions that carry data are
                // matched by type. An action that matches none of them throws
                // NoWhenBranchMatchedException.
                val action = input as ViewAction
                val create = receiver as MainViewModel2
                val router = create.eventRouter
                val relay = create.commandRelay
                val vm = create.mainViewModel
                // UI events are not handled inline. They are wrapped with the view model in a
                // TaskRunnable and dispatched.
                if (action is UiEventAction) {
                    val event = action.event
                    Dispatcher.dispatch(
                        TaskRunnable(
                            25,
                            create,
                            event
                        )
                    )
                } else if (action == RefreshAction) {
                    val subscriptionController = create.subscription()
                    // The forced toggle runs only when refreshEnabled (the assistant) reports true,
                    // and only when no toggle is already running.
                    if ((subscriptionController.refreshEnabled.run() as Boolean)) {
                        val writer = subscriptionController.commandWriter
                        val command = ConfigStore.entry(ConfigKey.FORCE_AIRPLANE_MODE_TOGGLE)
                            .value ?: throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.String"
                        )
                        // The FORCE_AIRPLANE_MODE_TOGGLE command is written on every call that
                        // passes the refreshEnabled check, before the running check. The isRunning
                        // check only decides whether restart is called.
                        writer.write(command)
                        if (!subscriptionController.monitor.isRunning()) {
                            subscriptionController.restart.run()
                        }
                    }
                } else if (action is CommandAction) {
                    val command = action.command
                    // The same command goes to the screen channel first and then to the dialog
                    // channel.
                    CommandRelay.send(relay.screenChannel, command)
                    CommandRelay.send(relay.dialogChannel, command)
                } else if (action is SetActiveAction) {
                    val subscriptionController = create.subscription()
                    val active = action.active
                    val monitor = subscriptionController.monitor
                    // The enabled flag is always updated. When activating, any stored pending item
                    // is cleared first and then executed, so it runs once. When deactivating, a
                    // pending item stays stored for the next activation.
                    monitor.enabled = active
                    val pending = monitor.pending
                    if (pending != null && active) {
                        monitor.pending = null
                        monitor.execute(pending)
                    }
                    // Connected follows the requested flag whether or not a pending item ran, and
                    // it is emitted after monitor.execute has returned.
                    val updated = subscriptionController.state.copy(
                        connected = active
                    )
                    subscriptionController.state = updated
                    subscriptionController.updates.emit(updated)
                } else if (action == ShowConfigAction) {
                    // ShowConfigAction and ShowHomeAction differ only in the index they pass to
                    // ShowScreenTask.
                    Dispatcher.dispatch(
                        ShowScreenTask(vm, 1)
                    )
                } else if (action == ShowHomeAction) {
                    Dispatcher.dispatch(
                        ShowScreenTask(vm, 0)
                    )
                } else if (action is ShowNoticeAction) {
                    val notice = action.notice
                    // The notice goes two ways: to a dispatched TaskRunnable, and to a
                    // SwitchDispatcher launched on the same view model.
                    Dispatcher.dispatch(
                        TaskRunnable(
                            22,
                            vm,
                            notice
                        )
                    )
                    vm.launch(SwitchDispatcher(11, notice))
                } else if (action == ShowInterstitialAction) {
                    val target = NavigationTarget.ShowAdsInterstitial
                    CommandRelay.send(relay.adsChannel, target)
                } else if (action == ShowMessageAction) {
                    val dispatcher = router.dispatcher
                    // Both authentication texts must exist in ConfigStore. If either is missing,
                    // this throws before anything is dispatched.
                    val title =
                        ConfigStore.entry(ConfigKey.AUTHENTICATION_FAILED).value
                            ?: throw NullPointerException(
                                "null cannot be cast to non-null type kotlin.String"
                            )
                    val text =
                        ConfigStore.entry(ConfigKey.AUTHENTICATION_FAILED_TEXT)
                            .value
                            ?: throw NullPointerException(
                                "null cannot be cast to non-null type kotlin.String"
                            )
                    val content = MessageContent(
                        title,
                        text
                    )
                    Dispatcher.dispatch(
                        DispatchTask(dispatcher, content, 1)
                    )
                } else if (action == ShowSecondMessageAction) {
                    // Follows the same flow as ShowMessageAction, using the limiter title and text
                    // keys.
                    val dispatcher = router.dispatcher
                    val title = ConfigStore.entry(ConfigKey.LIMITER_TITLE).value
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.String"
                        )
                    val text = ConfigStore.entry(ConfigKey.LIMITER_TEXT).value
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.String"
                        )
                    val content = MessageContent(
                        title,
                        text
                    )
                    Dispatcher.dispatch(
                        DispatchTask(dispatcher, content, 1)
                    )
                } else if (action == ClearAction) {
                    create.reset()
                } else if (action == CounterAction) {
                    val prefs = vm.prefs
                    // The two readInt calls are separate calls. Their order decides which value
                    // becomes first and which becomes second in CounterTask.
                    val first = prefs.readInt()
                    val second = prefs.readInt()
                    val label = prefs.readString()
                    Dispatcher.dispatch(
                        CounterTask(vm, first, second, label)
                    )
                } else {
                    if (action !is SearchQueryAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    val query = action.query
                    vm.launch(SearchTask(query, 6))
                }
            }

            28 -> {
                val id = (input as Number).toInt()
                val create = receiver as MainViewModel2
                // MediaPlayer.create returns null when the resource cannot be prepared, and then
                // nothing plays. The listeners are attached before start so completion and errors
                // reach them.
                val player = MediaPlayer.create(create.application, id)
                if (player != null) {
                    player.setOnCompletionListener(PlaybackCompletionListener())
                    player.setOnErrorListener(PlaybackErrorListener())
                    player.start()
                }
            }

            else -> {
                val thread = input as ProxyConnectionThread
                val create = receiver as ProxyServer
                // The removal holds the connections collection's monitor, so it cannot interleave
                // with other code that synchronizes on the same collection.
                synchronized(create.connections) {
                    create.connections.remove(thread)
                }
            }
        }
        // Every branch except kind 19 ends here, unless it threw earlier.
        return Unit
    }
}
