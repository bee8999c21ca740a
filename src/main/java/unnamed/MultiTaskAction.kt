/*
 * Runs one of three callbacks chosen by kind, keeps its three captured objects as untyped fields
 * and casts them back on each call. Kind 0 renders one format directive matched by a regex. It
 * keeps the next sequential argument and the last used argument in two shared IntHolders, so
 * repeated calls over one format string move through the arguments. Kind 1 pushes trimmed text
 * into a WebView only when the text's hash changes. Other kinds drive an SSH tunnel in order:
 * connect, authenticate, retry setting up the service while the gate is active, then open port
 * forwarding and post connected or failed.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import com.taldalio.service.SshVpnService
import java.io.IOException
import java.io.InterruptedIOException
import java.util.IllegalFormatException
import java.util.Locale

class MultiTaskAction : ActionConsumer {
    @JvmField
    val kind: Int
    @JvmField
    val state: Any?
    @JvmField
    val source: Any?
    @JvmField
    val target: Any?

    constructor(state: Action, source: IntHolder, target: WebView) {
        // This constructor fixes kind 1, so its argument types match the casts in the WebView
        // branch.
        kind = 1
        this.state = state
        this.source = source
        this.target = target
    }

    /**
     * Field roles depend on kind. For kind 0, source and state are the next and last IntHolders
     * and target is the argument array. For kinds other than 0 and 1, source is the tunnel, state
     * the gate and target the service.
     */
    constructor(source: Any?, state: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.state = state
        this.target = target
    }

    override fun invoke(o: Any?): Any? {
        val unit = UnitValue.instance
        when (kind) {
            0 -> {
                // Replaces one format directive with its argument
                var c = ""
                val nextIndex = source as IntHolder
                val lastIndex = state as IntHolder
                val arguments = target as Array<*>
                val token = o as RegexMatch
                val key = token.matcher.group()
                // %n and %% use no argument, so neither index moves.
                if (key == "%n") {
                    c = System.lineSeparator()
                } else if (key == "%%") {
                    c = "%"
                } else {
                    val pattern = FormatSpecs.indexRegex.pattern
                    // hasIndex records whether the directive matched the index pattern. A match
                    // stops the sequential counter from advancing.
                    val hasIndex = pattern.matcher(key).find()
                    var orderedIdx = nextIndex.value
                    val previousIdx = lastIndex.value
                    val directiveArguments = pattern.matcher(key)
                    val indexMatch = if (!directiveArguments.find(0)) {
                        null
                    } else {
                        RegexMatch(directiveArguments, key)
                    }
                    var explicitIdx: Int? = null
                    if (indexMatch != null) {
                        // Group 1 of the index match is parsed. A missing group or non-numeric
                        // text leaves explicitIdx null.
                        val str = ListOps.getOrNull(1, indexMatch.groupValues()) as String?
                        if (str != null) {
                            explicitIdx = NumberParsing.toIntOrNull(str)
                        }
                    }
                    if (explicitIdx != null) {
                        // Explicit indexes are 1-based in the directive and 0-based in the array,
                        // so an index of 2 selects arguments[1]. A directive containing '<' reuses
                        // the previous argument instead.
                        orderedIdx = explicitIdx - 1
                    } else if (StringOps.contains(key, '<')) {
                        orderedIdx = previousIdx
                    }
                    // Only plain sequential directives advance nextIndex. For example, with
                    // nextIndex 0, a directive with no index match and no '<' uses argument 0 and
                    // sets nextIndex to 1.
                    if (orderedIdx >= 0 && !StringOps.contains(key, '<') && !hasIndex) {
                        nextIndex.value = orderedIdx + 1
                    }
                    // A negative index, such as one from an explicit index of 0, leaves lastIndex
                    // unchanged.
                    if (orderedIdx >= 0) {
                        lastIndex.value = orderedIdx
                    }
                    // getOrNull gives null for a negative or out-of-range index and for a null
                    // element. In all three cases c stays empty.
                    val argument = ArrayOps.getOrNull(orderedIdx, arguments)
                    if (argument != null) {
                        c =
                            try {
                                // The directive is formatted alone with a single argument. A type
                                // mismatch, or an explicit index above 1 that finds no matching
                                // argument, throws IllegalFormatException, and the argument's
                                // toString is used instead.
                                String.format(Locale.getDefault(), key, argument)
                            } catch (e: IllegalFormatException) {
                                argument.toString()
                            }
                    }
                }
                return c
            }

            1 -> {
                val textSource = state as Action
                val lastHash = source as IntHolder
                val webView = target as WebView
                // The text source is read again on every call, and null counts as empty text.
                val current = textSource.invoke() as String?
                val strTrim = StringOps.trim(current ?: "").toString()
                val hashCode = strTrim.hashCode()
                // Only a change in the trimmed text's hash touches the WebView, so repeated
                // identical text does not reload it.
                if (lastHash.value != hashCode) {
                    lastHash.value = hashCode
                    if (strTrim.length == 0) {
                        webView.visibility = View.GONE
                        webView.stopLoading()
                        // Loading about:blank clears the previous page while the view is hidden.
                        webView.loadUrl("about:blank")
                    } else {
                        webView.visibility = View.VISIBLE
                        WebContent.show(webView, strTrim)
                    }
                }
                return unit
            }

            else -> {
                val tunnel = source as VpnTunnel
                val gate = state as ExecutionGate
                val service = target as SshVpnService
                val statusLog: VpnLogBroadcaster = LogBuffer.status
                // phase records progress: 1 while connecting, 2 while authenticating, 3 once
                // authenticated.
                tunnel.phase = 1
                val params: TunnelParams = tunnel.params
                val loop: TunnelLoop = tunnel.loop
                var connected: Any? = try {
                    // A thrown connect error goes to onError and counts as not connected. connect
                    // must return a Boolean, or the cast below throws.
                    tunnel.connect()
                } catch (e: Throwable) {
                    FailedResult(e)
                }
                val connectError = ResultValue.exceptionOrNull(connected)
                if (connectError != null) {
                    tunnel.onError(connectError)
                    connected = false
                }
                // A failed connection returns unit without posting any status.
                if (connected as Boolean) {
                    tunnel.phase = 2
                    val log: VpnLogBroadcaster = tunnel.log
                    val authenticating = TunnelStatuses.authenticating
                    val authenticatingText = StringResources.get(StringKeys.sshAuthenticating)
                    val type = ClassRefs.of(String::class.java)
                    val authenticatingMessage: String
                    if (type == ClassRefs.of(String::class.java)) {
                        val text = authenticatingText.text
                        if (text == null) {
                            Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        authenticatingMessage = text
                    } else {
                        if (type != ClassRefs.of(CharSequence::class.java)) {
                            Failures.illegalState(TextJoin.join("Type ", ClassRefs.of(String::class.java), " not supported"))
                            return null
                        }
                        val sequence = authenticatingText.charSequence()
                        if (sequence == null) {
                            Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                            return null
                        }
                        authenticatingMessage = sequence as String
                    }
                    log.update(TunnelStatus.withMessage(authenticating, authenticatingMessage))
                    var interrupted = false
                    var authenticated: Boolean
                    try {
                        authenticated = loop.authenticate(params.username, params.password)
                    } catch (e: Exception) {
                        // An exception caused by InterruptedIOException skips the auth-failed
                        // message. The failed status is still posted below if the gate is active.
                        if (e.cause is InterruptedIOException) {
                            interrupted = true
                        }
                        authenticated = false
                    }
                    if (!interrupted) {
                        if (authenticated) {
                            tunnel.phase = 3
                            log.update(TunnelStatuses.authenticated)
                            val retryPolicy: RetryPolicy = LogBuffer.retryPolicy
                            var active = false
                            // Retries setting up the service while the gate stays open and the policy allows it
                            while (true) {
                                // An inactive gate ends the loop at once with active false. After
                                // a successful establish, active takes the gate's current state.
                                if (gate.active) {
                                    val attempt: Any? = try {
                                        service.establish(gate.config as TunnelParams)
                                        unit
                                    } catch (e: Throwable) {
                                        FailedResult(e)
                                    }
                                    if (ResultValue(attempt).value is FailedResult) {
                                        // After a failed establish, the policy's condition is
                                        // applied to its argument. True retries, and false ends
                                        // the loop with active still false.
                                        if (!((retryPolicy.condition as RetryCondition).invoke(retryPolicy.argument) as Boolean)) {
                                            break
                                        }
                                        continue
                                    }
                                }
                                active = gate.active
                                break
                            }
                            if (!active) {
                                // Returning here posts neither connected nor failed.
                                return unit
                            }
                            val forwardResult: Any? = try {
                                // Any earlier forwarding server's channel is closed first. An
                                // IOException on close is ignored, so the new forward still opens.
                                val previous = tunnel.forwarding
                                if (previous != null) {
                                    val server = previous.server as ForwardServer
                                    try {
                                        server.channel.close()
                                    } catch (e: IOException) {
                                    }
                                }
                                tunnel.forwarding = loop.openForwarding(params.forwardHost, params.forwardPort)
                                unit
                            } catch (e: Throwable) {
                                FailedResult(e)
                            }
                            val forwardError = ResultValue.exceptionOrNull(forwardResult)
                            if (forwardError != null) {
                                // A forwarding failure goes to onError, and connected is still
                                // posted below.
                                tunnel.onError(forwardError)
                            }
                            statusLog.update(TunnelStatuses.connected)
                            LogBuffer.finish()
                            return unit
                        }
                        // Reached only when authenticate returned false or threw without an
                        // interrupted cause.
                        val failed = TunnelStatuses.failed
                        val failedText = StringResources.get(StringKeys.sshAuthFailed)
                        val failedType = ClassRefs.of(String::class.java)
                        val failedMessage: String
                        if (failedType == ClassRefs.of(String::class.java)) {
                            val text = failedText.text
                            if (text == null) {
                                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                                return null
                            }
                            failedMessage = text
                        } else {
                            if (failedType != ClassRefs.of(CharSequence::class.java)) {
                                Failures.illegalState(TextJoin.join("Type ", ClassRefs.of(String::class.java), " not supported"))
                                return null
                            }
                            val sequence = failedText.charSequence()
                            if (sequence == null) {
                                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                                return null
                            }
                            failedMessage = sequence as String
                        }
                        log.update(TunnelStatus.withMessage(failed, failedMessage))
                    }
                    // Both an auth failure and an interrupted attempt post failed, but only while
                    // the gate is still active.
                    if (gate.active) {
                        statusLog.post(TunnelStatuses.failed)
                        LogBuffer.finish()
                    }
                    return unit
                }
                return unit
            }
        }
    }
}
