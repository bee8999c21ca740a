/*
 * Carries out one deferred action per instance: run() switches on kind and casts target and
 * argument to the types that branch expects, so a wrong pairing throws ClassCastException. Most
 * branches forward to a receiver and return Unit; kinds 11, 20, 27 and 28 return a Boolean, a
 * name-to-index map, fetched text and a regex match. Some branches chain further TaskRunnables:
 * kind 3 reschedules itself every 1000 ms while its worker is active, and kind 18 merges HTTP/2
 * peer settings and queues kind 19 to tell the listener. Kinds above 28 wait for a thread to end
 * and then run another Task.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.dnstt.service.DnsttCallback
import com.dnstt.service.DnsttService
import com.dtdomau.pro.R
import java.io.IOException
import java.util.ArrayDeque
import java.util.UUID

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Task {

    // Fetches the address as text over plain HTTP(S); ws/wss schemes are mapped to http/https.
    private fun fetchText(): Any? {
        // The caller must pair kind 27 with a UrlTextLoader target and a String argument.
        val loader = target as UrlTextLoader
        var url = argument as String
        // A closed loader returns an empty string before any request is built or registered.
        if (loader.closed) {
            return ""
        }
        val builder = HttpHelper(16)
        if (url.startsWith("ws:", ignoreCase = true)) {
            url = "http:" + url.substring(3)
        } else if (url.startsWith("wss:", ignoreCase = true)) {
            url = "https:" + url.substring(4)
        }
        val urlBuilder = UrlBuilder()
        // The null base means the address must be absolute for parse to resolve it.
        urlBuilder.parse(null, url)
        builder.url = urlBuilder.build()
        val request = HttpRequest(builder)
        val client = loader.client
        val call = HttpCall(client, request)
        // The call is stored on the loader before it runs, so it can be reached there while the
        // request is in progress.
        loader.call = call
        // compareAndSet lets the call execute at most once; when the flag was already set, control
        // falls to error(), which throws IllegalStateException.
        if (call.executed.compareAndSet(false, true)) {
            call.timeout.enter()
            call.callStackTrace = HttpPlatform.current.stackTraceForCloseable()
            val response: HttpResponse
            try {
                val dispatcher = client.dispatcher
                // The call is added to runningSyncCalls under the dispatcher's monitor, and
                // finished(call) is reached on both the success and the failure path.
                synchronized(dispatcher) {
                    (dispatcher.runningSyncCalls as ArrayDeque<Any?>).add(call)
                }
                response = call.getResponseWithInterceptorChain()
            } catch (t: Throwable) {
                // On any throwable the call is first removed from the dispatcher's bookkeeping and
                // then rethrown, so finished runs once on either path.
                call.client.dispatcher.finished(call)
                throw t
            }
            client.dispatcher.finished(call)
            // use closes the response even if reading the body throws; the whole body is read into
            // a single String.
            return response.use { it.body.string() }
        }
        error("Already Executed")
    }

    /**
     * Each branch returns right away, so no case falls through to another.
     */
    override fun run(): Any? {
        when (kind) {
            0 -> {
                val receiver = target as MainController
                val testMessage = argument as String
                receiver.onMessage(testMessage)
                return Unit
            }
            1 -> {
                val receiver = target as MainController
                val e: Exception = argument as Exception
                val context = receiver.context
                // When the exception has no message, the localized unknown-error text is shown
                // instead.
                val message: CharSequence =
                    e.message ?: StringProvider.get(AppSupport.unknownError).asCharSequence() as CharSequence
                Toasts.show(context, message)
                return Unit
            }
            2 -> {
                val receiver = target as MainController
                val action = argument as ActionType
                // runCatching also catches the NoSuchElementException from getValue when the
                // action has no entry in receiver.actions, so a missing action is reported like a
                // failed one.
                val result = runCatching {
                    receiver.actions.getValue(action).run()
                }
                val exceptionOrNull = result.exceptionOrNull()
                if (exceptionOrNull != null) {
                    // Without a message, the simple class name is used, e.g. an
                    // IllegalStateException with no text posts "IllegalStateException" into the
                    // formatted failure text.
                    receiver.errorMessages.post(
                        StringProvider.format(
                            AppSupport.actionFailed,
                            exceptionOrNull.message ?: exceptionOrNull.javaClass.simpleName
                        ).text as String
                    )
                }
                return Unit
            }
            3 -> {
                val receiver = target as AdsTimer
                val worker = argument as TimerTick
                val it = receiver.state
                // A tick whose worker is no longer activeTick does nothing and does not
                // reschedule, so a replaced or stopped chain ends on its next firing.
                if (receiver.activeTick === worker) {
                    if (it.remaining() > 0) {
                        // Stores one less than the current count, clamped at zero; e.g. 601
                        // becomes 600.
                        it.store.put((it.remaining() - 1).coerceAtLeast(0), it.key)
                        ServiceCommand.AdsTimerUpdated.send(worker.context, "")
                        // The warned flag makes the warning appear once per worker, on the first
                        // tick whose stored count is at most 600; starting from 601, that is the
                        // tick that stores 600.
                        if (!worker.warned && it.remaining() <= 600) {
                            worker.warned = true
                            receiver.notifier.show(
                                StringProvider.get(AppSupport.adsTimeoutTitle).asCharSequence() as CharSequence,
                                StringProvider.get(AppSupport.adsTimeoutMessage).asCharSequence() as CharSequence,
                                iconRes = R.drawable.ic_timeout,
                            )
                        }
                        // The next tick is scheduled 1000 ms later with the same receiver and
                        // worker, and its handle is kept on the worker.
                        worker.handle = Background.schedule(1000L, TaskRunnable(3, receiver, worker))
                    } else {
                        // A count already at zero stops the worker instead of scheduling another
                        // tick.
                        receiver.stop(worker)
                    }
                }
                return Unit
            }
            4 -> {
                val receiver = target as AirplaneModeMonitor
                val listener = argument as AirplaneModeSubscription
                receiver.reset()
                (receiver.listeners.value as EntryList).apply {
                    // Clearing before copying leaves the list equal to the subscription's entries,
                    // with nothing kept from before.
                    clear()
                    listener.entries.toCollection(this)
                }
                // A missing setting reads as 0, meaning off; any nonzero value counts as on.
                val isEnabled = Settings.Global.getInt(receiver.context.contentResolver, "airplane_mode_on", 0) != 0
                receiver.update(isEnabled)
                return Unit
            }
            5 -> {
                val receiver = target as AirplaneModeMonitor
                val request = argument as ToggleRequest
                // Both pending fields are cleared before the request goes out, whatever the
                // requested state.
                receiver.pendingRequest = null
                receiver.pendingCallback = null
                AppSupport.sendToService(
                    receiver.context,
                    Destination.Service,
                    CommandMessage(ServiceCommand.AirplaneModeRequest, if (request.enabled) "1" else "0")
                )
                return Unit
            }
            6 -> {
                val receiver = target as RefreshViewModel
                val onReady = argument as Completion
                // Refresh failures are swallowed; a success snack is posted only when the refresh
                // succeeded and reports a change.
                runCatching {
                    (receiver.refresher as Refresher).refresh(true)
                }.onSuccess { update ->
                    if (update.changed) {
                        receiver.events.post(
                            Event(
                                Snack(
                                    StringProvider.get(AppSupport.refreshSuccess).text as String,
                                    SnackType.Success,
                                )
                            )
                        )
                    }
                }
                // onReady is posted to the main thread in every case: success, failure or no
                // change.
                MainThread.post(onReady)
                return Unit
            }
            7 -> {
                val registry = target as Subscription
                val registration = argument as HubListener
                val hub = registry.owner
                synchronized(hub.lock) {
                    // remove returns false for a listener that is not registered, so stop runs
                    // only when this removal emptied the set; the test runs under hub.lock, making
                    // removal and check one step for code holding that lock.
                    if (hub.listeners.remove(registration) && hub.listeners.isEmpty()) {
                        hub.stop()
                    }
                }
                return Unit
            }
            8 -> {
                val receiver = target as androidx.work.impl.WorkManagerImpl
                val id = argument as UUID
                val daoSer = receiver.workDatabase
                // endTransaction in finally commits only if setTransactionSuccessful was reached;
                // if cancel throws, the transaction is rolled back and the exception propagates.
                daoSer.beginTransaction()
                try {
                    JobCanceller.cancel(receiver, id.toString())
                    daoSer.setTransactionSuccessful()
                } finally {
                    daoSer.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so it sees the committed
                // cancellation.
                androidx.work.impl.Schedulers.schedule(receiver.configuration, receiver.workDatabase, receiver.schedulers)
                return Unit
            }
            9 -> {
                val receiver = target as CheckViewModel
                val onReady = argument as Completion
                runCatching {
                    // Verification errors are swallowed; a snack is posted only when verify
                    // returns true.
                    receiver.verify()
                }.onSuccess { test ->
                    if (test) {
                        receiver.events.post(
                            Event(
                                Snack(
                                    StringProvider.get(AppSupport.verifySuccess).text as String,
                                    SnackType.Success,
                                )
                            )
                        )
                    }
                }
                MainThread.post(onReady)
                return Unit
            }
            10 -> {
                val receiver = target as UserSync
                val user = argument as String
                try {
                    // The preference is written only after saveUsername returns without throwing,
                    // so a failed upload leaves the previously saved name in place.
                    receiver.api.saveUsername(DeviceInfo.deviceId, user)
                    receiver.prefs.putString("CURRENT_USERNAME_SAVE_IN_SERVER", user)
                } catch (ignore: Throwable) {
                    // failures are ignored
                }
                return Unit
            }
            11 -> {
                val receiver = target as Context
                val trigger = argument as AirplaneModeReceiver
                // unregisterReceiver throws for a receiver that is not registered; that case
                // yields false, a successful unregistration yields true.
                return runCatching {
                    receiver.unregisterReceiver(trigger)
                    true
                }.getOrDefault(false)
            }
            12 -> {
                val receiver = target as Process
                val callback = argument as DnsttCallback?
                DnsttService.runCatching {
                    // A fresh OutputState is made per process run and shared with the line handler
                    // for all its lines.
                    val logTimePattern = OutputState()
                    receiver.inputStream
                        .bufferedReader()
                        .use { reader ->
                            val log = OutputLineHandler(logTimePattern, callback)
                            // Reading blocks this thread until the process closes its output; use
                            // closes the reader afterwards.
                            reader.lineSequence()
                                .iterator()
                                .forEach(log::handle)
                        }
                    // The exit code is awaited only after output is drained; a nonzero code goes
                    // to the callback when one is given, then the service is stopped.
                    val exitCode = receiver.waitFor()
                    if (exitCode != 0) {
                        callback?.onError("Process exited with non-zero status: $exitCode")
                        DnsttService.stop()
                    }
                }.exceptionOrNull()?.let { ex ->
                    Log.e("DnsttService", "Unexpected error during process execution: ${ex.message}", ex)
                    DnsttService.stop()
                }
                return Unit
            }
            13 -> {
                val receiver = target as SecondListHandler
                val host = argument as String
                (receiver.holder.value as HostLists).run {
                    // Kinds 13, 15 and 16 differ only in which list and which read/write pair they
                    // pass to addHost.
                    addHost(
                        host, secondList, SecondListRead,
                        SecondListWrite
                    )
                }
                return Unit
            }
            14 -> {
                val receiver = target as HostSubmitHandler
                val host = argument as String
                (receiver.holder.value as RefreshViewModel).dispatch(HostAction(host))
                return Unit
            }
            15 -> {
                val receiver = target as FirstListHandler
                val host = argument as String
                (receiver.holder.value as HostLists).run {
                    addHost(
                        host, firstList, FirstListRead,
                        FirstListWrite
                    )
                }
                return Unit
            }
            16 -> {
                val receiver = target as ThirdListHandler
                val host = argument as String
                (receiver.holder.value as HostLists).run {
                    addHost(
                        host, thirdList, ThirdListRead,
                        ThirdListWrite
                    )
                }
                return Unit
            }
            17 -> {
                val receiver = target as Http2Session
                val stream = argument as H2Stream
                try {
                    // Only IOException is handled here: it is logged at level 4 and the stream is
                    // closed with PROTOCOL_ERROR, ignoring any IOException from close itself;
                    // other exceptions propagate.
                    receiver.listener.onStream(stream)
                } catch (e2: IOException) {
                    val e = e2
                    HttpPlatform.current.log(4, "Http2Connection.Listener failure for " + receiver.connectionName, e)
                    try {
                        stream.close(H2ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            18 -> {
                val receiver = target as SettingsReader
                val peerSettings: H2Settings = argument as H2Settings
                val settings = ObjectHolder()
                val connection = receiver.connection as Http2Session
                var delta = 0L
                var result: Array<H2Stream>? = null
                // Locks are taken writer first, then connection, and held while the settings are
                // replaced.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        val mergedSettings = H2Settings()
                        // Setting ids 0 to 9 are merged by flag bit: previous values first, then
                        // new values override. Example: previous sets id 4 to 65535 and the new
                        // frame sets only id 5, so the merge keeps 65535 for id 4.
                        for (i in 0 until 10) {
                            if (((1 shl i) and previousPeerSettings.flags) != 0) {
                                mergedSettings.set(i, previousPeerSettings.values[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if (((1 shl i) and peerSettings.flags) != 0) {
                                mergedSettings.set(i, peerSettings.values[i])
                            }
                        }
                        settings.value = mergedSettings
                        // Example: an initial window of 65535 raised to 131070 gives delta 65535,
                        // added to each open stream's send window.
                        delta = mergedSettings.initialWindowSize().toLong() - previousPeerSettings.initialWindowSize()
                        // Streams are snapshot into an array only when delta is nonzero and
                        // streams exist, so the later loop does not iterate the live map outside
                        // the lock.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            val value = connection.streams.values
                            result = value.toTypedArray()
                        }
                        val value = settings.value as H2Settings
                        connection.peerSettings = value
                        // The listener is told through a queued kind 19 task holding the merged
                        // settings, which runs later on listenerQueue rather than under these
                        // locks.
                        TaskQueues.execute(
                            connection.listenerQueue,
                            connection.connectionName + " onSettings",
                            TaskRunnable(
                                19,
                                connection,
                                settings
                            )
                        )
                    }
                    try {
                        // The ack is written while the writer lock is still held but after the
                        // connection lock is released; failure closes the connection with
                        // PROTOCOL_ERROR for both codes.
                        connection.writer.ackSettings(settings.value as H2Settings)
                    } catch (e3: IOException) {
                        connection.close(H2ErrorCode.PROTOCOL_ERROR, H2ErrorCode.PROTOCOL_ERROR, e3)
                    }
                }
                // Windows are adjusted after all connection locks are released, each under its own
                // stream's monitor; notifyAll runs only when the window grew, waking threads
                // waiting on that stream.
                result?.forEach { stream ->
                    synchronized(stream) {
                        stream.sendWindow += delta
                        if (delta > 0L) {
                            (stream as Object).notifyAll()
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val receiver = target as Http2Session
                val settings = argument as ObjectHolder
                receiver.listener.onSettings(receiver, settings.value as H2Settings)
                return Unit
            }
            20 -> {
                val receiver = target as SerialDesc
                val builder = argument as JsonFormat
                // Maps each alternative name to the index of the element that declares it;
                // insertion order is kept.
                val builder2 = LinkedHashMap<String, Int>()
                NamingSupport.namingStrategy(builder, receiver)
                val count = receiver.elementCount()
                for (index in 0 until count) {
                    // singleOrNull means an element with zero or several AlternativeNames
                    // annotations contributes no names.
                    receiver.annotationsAt(index).filterIsInstance<AlternativeNames>().singleOrNull()?.names?.forEach { newString ->
                        val type = if (receiver.kind() == SerialKinds.ENUM) "enum value" else "property"
                        // A name seen before throws; e.g. elements 0 and 2 both listing "id" fail
                        // while handling element 2, naming element 2 and element 0.
                        if (builder2.containsKey(newString)) {
                            throw JsonNamingException("The suggested name '$newString' for $type ${receiver.nameAt(index)} is already one of the names for $type ${receiver.nameAt(builder2.getValue(newString))} in $receiver")
                        }
                        builder2[newString] = index
                    }
                }
                // With no alternative names, an empty map is returned instead of the builder.
                return if (builder2.isEmpty()) emptyMap<String, Int>() else builder2
            }
            21 -> {
                val receiver = target as MainViewModel
                val config = argument as StateUpdate
                val isDownloadTaskActiveValue = receiver.state
                // A null state is replaced by StatusUiState("", 0, 63) before the update function
                // is applied to it.
                isDownloadTaskActiveValue.set(config.invoke(isDownloadTaskActiveValue.get() as StatusUiState? ?: StatusUiState("", 0, 63)) as StatusUiState)
                return Unit
            }
            22 -> {
                val receiver = target as MainViewModel
                val callState = argument as ConnState
                receiver.status.set(callState.label)
                // connected is true for every state except Disconnected.
                receiver.connected.set(callState != ConnState.Disconnected)
                return Unit
            }
            23 -> {
                val receiver = target as NetworkViewModel
                val configurationToUse = argument as ProgressState
                // A failed load gives null, and that null is still posted with the progress state.
                val vpnConfiguration: VpnConfig? = runCatching {
                    (receiver.provider as VpnConfigProvider).load(true)
                }.getOrNull()
                // The result is handed to the main thread as a DeferredTask with kind 3.
                MainThread.post(
                    DeferredTask(
                        vpnConfiguration,
                        configurationToUse,
                        receiver,
                        3
                    )
                )
                return Unit
            }
            24 -> {
                val it = target as ProgressState
                val me = argument as EventChannel
                // Signals progress false before the pending job is cleared.
                it.invoke(false)
                me.pendingJob = null
                return Unit
            }
            25 -> {
                val viewModel = target as MainViewModel2
                val result = argument as Any
                // The result is wrapped in a new Event on every call.
                viewModel.stateSubject.set(
                    Event(
                        result
                    )
                )
                return Unit
            }
            26 -> {
                val viewModel = target as MainViewModel2
                val responseObject = argument as SubscriptionState
                viewModel.eventSubject.set(
                    responseObject
                )
                return Unit
            }
            27 -> {
                return fetchText()
            }
            28 -> {
                val receiver = target as Regex
                val input = argument as CharSequence
                // Searches from index 0 and returns the first match, or null when there is none.
                return receiver.find(input, 0)
            }
            else -> {
                // Any kind outside 0 to 28 is handled here.
                val pauseThread = target as Task
                val thread = argument as Thread
                try {
                    // join has no timeout, so this blocks until the given thread ends or the wait
                    // is interrupted.
                    thread.join()
                } catch (ignore: Throwable) {
                    // interruption is ignored; the task runs anyway
                }
                pauseThread.run()
                return Unit
            }
        }
    }
}
