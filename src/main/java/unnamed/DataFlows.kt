/*
 * Declares a minimal flow contract and the collector, continuation and combine helper types around
 * it; collect drives values into a DataCollector and may suspend through the given continuation.
 * CollectContinuation is the resume point of a suspended FlowTransform.collect: invokeSuspend
 * records the result, marks the label and calls collect again with itself.
 * CoroutineStarts.startUndispatched runs its block at once on the calling thread and returns Unit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines Flow as the copied operators see it: collect hands each value to the collector. */
interface DataFlow {
    fun collect(collector: DataCollector, continuation: Continuation): Any?
}

/** The upstream flow of an operator. */
typealias SourceFlow = DataFlow

/** kotlinx.coroutines FlowCollector as the copied operators see it. */
interface DataCollector

/** A collector that passes values on to [downstream] (operator mode [mode]: 0 distinct, 1 filtering). */
class ForwardingCollector(@JvmField val downstream: DataCollector, @JvmField val mode: Int) : DataCollector

/** kotlinx.coroutines SafeCollector: checks emissions come from [collectContext]; releases its continuation when done. */
class CheckedCollector(@JvmField val downstream: DataCollector, @JvmField val collectContext: CoroutineContext) :
    BaseContinuation(null), DataCollector

/** The state of a suspended FlowTransform.collect (kind 2): its label, resumed result and saved collector. */
class CollectContinuation(@JvmField val owner: FlowTransform, completion: Continuation) : BaseContinuation(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Captured once from the completion at construction.
     */
    @JvmField
    var savedContext: CoroutineContext = completion.context

    /**
     * lateinit, so reading saved before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saved: BaseContinuation

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as being resumed while the low bits still
        // hold the label: label 1 becomes Int.MIN_VALUE or 1, a negative number.
        label = label or Int.MIN_VALUE
        // on resume (label 1) collect reads only this continuation's saved state, not the collector
        return owner.collect(ResumedCollector, this)
    }

    private object ResumedCollector : DataCollector
}

/** combine's factory of the values array ([kind] 9: the one for an array of [flows]). */
class ArrayFactory(@JvmField val kind: Int, @JvmField val flows: Any?)

/** combine's transform step ([kind] 3: emit the combined array). */
class CombineStep(@JvmField val kind: Int, @JvmField val completion: Any?)

/** kotlinx.coroutines FlowCoroutine: the scope a combine runs its collectors in. */
class FlowScopeCoroutine(@JvmField val completion: Continuation, @JvmField val scopeContext: CoroutineContext)

/** kotlinx.coroutines startUndispatchedOrReturn: runs [block] at once in the caller's thread. */
object CoroutineStarts {
    @JvmStatic
    fun startUndispatched(scope: Any, receiver: Any, block: Runnable): Any? {
        // The block runs synchronously before this returns, and any exception it throws propagates
        // to the caller; scope and receiver are not read.
        block.run()
        // Always returns Unit and never a suspension marker, since a Runnable cannot suspend.
        return kotlin.Unit
    }
}
