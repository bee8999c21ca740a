/*
 * Acts as one two-argument callback whose opcode, fixed at construction, picks one of eight
 * branches. Each branch casts p1, p2 and the captured target to the types it needs, then reacts to
 * an interaction event or computes a flag. Events drive gate opening, voice and airplane-mode
 * sessions, panel actions, tunnel control, tile state, and starting or stopping ping and probe
 * timers. Any opcode outside 0 to 6 reaches the final branch.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.core.interaction.DtInteractionService
import com.quatanix.framework.quicksettings.QSTileService
import com.quatanix.presentation.ui.MainActivity

/**
 * Two-argument callback that routes to the handler selected by [opcode],
 * acting on [target].
 */
class StateDispatchFunction(
    val opcode: Int,
    private val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit except for opcode 2, which returns the Boolean it stores. The casts are
     * unchecked, so a wrong argument type throws ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (opcode) {
            0 -> {
                val evt = p1 as InteractionEvent
                val gate = target as DispatchGate
                val dispatcher = gate.dispatcher
                // Matches on enum ordinals, so reordering the command enum changes which commands
                // 14 and 15 catch; every other command does nothing here.
                when (evt.command.ordinal) {
                    14 -> if (gate.enabled()) dispatcher.trigger()
                    15 -> {
                        // Only the exact string "1" opens the gate; "0", "true" or any other value
                        // closes it.
                        val open = evt.value == "1"
                        dispatcher.open = open
                        // Deliver a request that was held back while the gate was closed
                        val pending = dispatcher.pending
                        // Pending is cleared before dispatching, so a request that dispatch itself
                        // holds back again is not wiped out afterwards.
                        if (pending != null && open) {
                            dispatcher.pending = null
                            dispatcher.dispatch(pending)
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val evt = p1 as InteractionEvent
                val ctx = p2 as Context
                val service = target as DtInteractionService
                // Answers a readiness query with "1" or "0", sent through the supplied context.
                if (evt.command == TileCommand.VoiceInteraction) {
                    val state = if (service.ready) "1" else "0"
                    TileCommand.VoiceInteraction.send(ctx, state)
                    return Unit
                }
                if (evt.command != TileCommand.AirplaneModeRequest) return Unit
                // While not ready, an airplane request gets a "0" voice status, sent from the
                // service itself, and no session is opened.
                if (!service.ready) {
                    TileCommand.VoiceInteraction.send(service, "0")
                    return Unit
                }
                // A value of "1" sets AIRPLANE_MODE true and anything else sets it false; the
                // session is shown with flags 0.
                val enabled = evt.value == "1"
                val params = Bundle()
                params.putBoolean("AIRPLANE_MODE", enabled)
                service.showSession(params, 0)
                return Unit
            }

            2 -> {
                val cfg = p1 as ChannelSet
                val state = (p2 as Number).toInt()
                val holder = target as FlagHolder
                // Because && short-circuits, entryAt is consulted only for states that are not
                // skipped. For example, if state 3 is not skipped and its entry is active, the
                // flag becomes true.
                holder.flag = !cfg.isSkipped(state) && cfg.entryAt(state).isActive()
                return holder.flag
            }

            3 -> {
                val callback = p1 as ResultCallback
                val state = p2 as String
                val act = target as MainActivity
                val model = act.viewModel()
                // Pairs the state string with the callback and posts it to the view model's
                // message queue instead of handling it inline.
                Dispatcher.post(DispatchTask(model.messages.queue, StatusMessage(state, callback), 1))
                return Unit
            }

            4 -> {
                val evt = p1 as InteractionEvent
                val panel = (target as MainActivity2).panel.value
                val resolved = evt.command
                // Kind ordinal 0 is ignored, 1 runs the registered action and 2 passes the value
                // to the registered consumer. A command with no map entry is skipped through the
                // safe call.
                when (resolved.kind.ordinal) {
                    0 -> {}
                    1 -> panel.actions[resolved]?.run()
                    2 -> panel.consumers[resolved]?.accept(evt.value)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            5 -> {
                val ev = p1 as InteractionEvent
                val ctx = p2 as Context
                val ctrl = target as TunnelController
                val command = ev.command
                // A null result means the command is not a service action, so nothing happens.
                when (ServiceAction.fromCommand(command)) {
                    null -> {}

                    ServiceAction.PublishState -> {
                        // Report the current connection state back as a tile command
                        val resolved = when (ctrl.state().ordinal) {
                            0 -> TileCommand.Running
                            1 -> TileCommand.NotRunning
                            4 -> TileCommand.NoNetwork
                            6 -> TileCommand.AuthFailed
                            else -> TileCommand.Starting
                        }
                        resolved.send(ctx, "")
                    }

                    ServiceAction.Stop -> {
                        ctrl.stop()
                    }

                    ServiceAction.Restart -> {
                        // A set restart action wins; without one, restart behaves exactly like
                        // Delegate.
                        val handler = ctrl.restartAction
                        if (handler != null) {
                            handler.run()
                        } else {
                            ctrl.fallback(command, ctx)
                        }
                    }

                    ServiceAction.Delegate -> {
                        ctrl.fallback(command, ctx)
                    }
                }
                return Unit
            }

            6 -> {
                val evt = p1 as InteractionEvent
                val svc = target as QSTileService
                // Tile command ordinals mapped onto connection states
                val next = when (evt.command.ordinal) {
                    3 -> ConnectionState.Connecting
                    7, 1 -> ConnectionState.Connected
                    9 -> ConnectionState.Stopping
                    2, 10 -> ConnectionState.Disconnected
                    6 -> ConnectionState.AuthFailed
                    4 -> ConnectionState.Auth
                    12 -> ConnectionState.NoNetwork
                    else -> null
                }
                if (next != null) {
                    svc.connectionState = next
                    svc.stateHolder.value
                    // Passes 1 only for Disconnected and 2 for every other state.
                    val disabled = if (next == ConnectionState.Disconnected) 1 else 2
                    svc.refreshTile(disabled)
                }
                return Unit
            }

            else -> {
                val evt = p1 as InteractionEvent
                val ctx = p2 as Context
                val svcHolder = target as ServiceHolder
                val components = svcHolder.components
                val linkStats = components.linkStats
                val quota = components.ping
                val tracker = components.tracker
                // Ordinal 7 starts and 10 stops. The running flag makes each one idempotent, so a
                // repeated start or stop returns at once.
                when (evt.command.ordinal) {
                    7 -> {
                        if (svcHolder.running) return Unit
                        val app = ctx.applicationContext
                        tracker.start(app, true)
                        // A new ping timer is created only when pinging is enabled and none
                        // exists, so timers never stack. The steps are: report "00", log the start
                        // label, then schedule with no delay.
                        if (quota.enabled() && quota.task == null) {
                            val guarded = app.applicationContext
                            val timer = PingTask(guarded)
                            quota.task = timer
                            TileCommand.PingResult.send(guarded, "00")
                            quota.logger.write(ConfigStore.get(AppLabels.PING_START).text as String)
                            timer.handle = Scheduler.schedule(0L, PingRunnable(quota, timer, 0))
                        }
                        // Any existing probe is cancelled in both cases, so at most one stays
                        // scheduled; when disabled, it is only cancelled.
                        val pending = linkStats.enabled()
                        val probe = linkStats.probe
                        if (!pending) {
                            if (probe != null) {
                                Scheduler.cancel(probe.handle)
                                linkStats.probe = null
                            }
                        } else {
                            if (probe != null) {
                                Scheduler.cancel(probe.handle)
                                linkStats.probe = null
                            }
                            val watcher = NetworkProbe(app.applicationContext)
                            linkStats.probe = watcher
                            // Delay the probe while connections are still open
                            if (linkStats.connections.count() > 0) {
                                watcher.handle = Scheduler.schedule(1000L, TaskRunnable(3, linkStats, watcher))
                            } else {
                                linkStats.startProbe(watcher)
                            }
                        }
                        // Set only after every start step succeeds; if one throws, running stays
                        // false and a later start tries again.
                        svcHolder.running = true
                        return Unit
                    }

                    10 -> {
                        if (!svcHolder.running) return Unit
                        tracker.stop()
                        // Cancels the ping timer, clears it, reports "00" through the timer's own
                        // context and logs the stop label.
                        val timer = quota.task
                        if (timer != null) {
                            Scheduler.cancel(timer.handle)
                            quota.task = null
                            TileCommand.PingResult.send(timer.context, "00")
                            quota.logger.write(ConfigStore.get(AppLabels.PING_STOP).text as String)
                        }
                        val probe = linkStats.probe
                        if (probe != null) {
                            Scheduler.cancel(probe.handle)
                            linkStats.probe = null
                        }
                        svcHolder.running = false
                        return Unit
                    }

                    else -> return Unit
                }
            }
        }
    }
}
