/*
 * A DataFlow whose collect behaviour is chosen by kind, with source holding a different object for
 * each case. Kinds 0 and 1 wrap the collector in a ForwardingCollector tagged with the kind and
 * collect the SourceFlow. Kind 2 calls source as a two-argument suspending function with a
 * CheckedCollector. Any other kind treats source as an array of flows and combines them in a new
 * flow scope. Each path that completes returns the Unit value, and a suspension is passed back
 * unchanged.
 */
package unnamed

import java.util.Objects

class FlowTransform(
    @JvmField val kind: Int,
    @JvmField val source: Any?
) : DataFlow {

    override fun collect(collector: DataCollector, continuation: Continuation): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val result = (source as SourceFlow).collect(ForwardingCollector(collector, 0), continuation)
                return if (result === suspended) result else done
            }
            1 -> {
                val result = (source as SourceFlow).collect(ForwardingCollector(collector, 1), continuation)
                return if (result === suspended) result else done
            }
            2 -> {
                val cont: CollectContinuation
                // The same resume check as the other continuations: a sign bit in label means this
                // collect is being resumed, so the bit is cleared and the continuation reused.
                if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = CollectContinuation(this, continuation)
                }
                val result = cont.result
                val checked: BaseContinuation
                when (cont.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The CheckedCollector is built from the collector and the continuation's
                        // saved context, which requireNonNull requires to be present.
                        val safe = CheckedCollector(collector, Objects.requireNonNull(cont.savedContext))
                        val outcome: Any?
                        try {
                            // Saved before invoking, so the label-1 resume path releases the same
                            // collector.
                            cont.saved = safe
                            cont.label = 1
                            val invoked = (source as TwoArgFunction).invoke(safe, cont)
                            outcome = if (invoked !== suspended) done else invoked
                        } catch (e: Throwable) {
                            // releaseIntercepted is called on each exit that completes or throws,
                            // at label 0 and at label 1. A suspension defers the call to the
                            // resume.
                            safe.releaseIntercepted()
                            throw e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        checked = safe
                    }
                    1 -> {
                        checked = cont.saved
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            checked.releaseIntercepted()
                            throw e
                        }
                    }
                    else -> {
                        Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                checked.releaseIntercepted()
                return done
            }
            else -> {
                // Each flow in the array is combined through CombineTask, which receives the
                // flows, an ArrayFactory over them, a CombineStep and the downstream collector.
                val flows = source as Array<DataFlow>
                val factory = ArrayFactory(9, flows)
                val step = CombineStep(3, null)
                val task = CombineTask(flows, factory, step, collector, null)
                val scope = FlowScopeCoroutine(continuation, continuation.context())
                // Any result other than the suspend marker is replaced by the Unit value, so
                // callers see only the marker or done.
                var result = CoroutineStarts.startUndispatched(scope, scope, task)
                if (result !== suspended) {
                    result = done
                }
                return if (result === suspended) result else done
            }
        }
    }
}
