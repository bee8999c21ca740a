/*
 * Interfaces for passing flow values along, and the exception that ends a collection early.
 * Because ChainException is a CancellationException, coroutines treat it as cancellation rather
 * than as an error, and owner lets the code that catches it tell whether its own collector raised
 * it.
 */
package unnamed

/** kotlinx.coroutines FlowCollector as SuspendChain names it: takes each value of a flow. */
interface FlowSink {
    suspend fun invokeSuspend(value: Any?)
}

/** onEach's action: sees each value before it is passed on. */
fun interface ValueHandler {
    suspend fun handle(value: Any?)
}

/** kotlinx.coroutines AbortFlowException: stops a collection early; [owner] is the collector that stopped it. */
class ChainException(@JvmField val owner: Any) : java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")

/** A value ActionHandler.dispatch takes. */
interface Payload
