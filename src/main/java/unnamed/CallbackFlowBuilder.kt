package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

/**
 * Constructor de flujo que exige que el bloque productor deje su canal cerrado al terminar.
 */
class CallbackFlowBuilder<T>(
    val scope: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowBuilder<T>(scope, context, capacity, onBufferOverflow) {

    /**
     * The copy keeps the same producer block, so a fused or re-buffered flow still gets the
     * closed-channel check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        CallbackFlowBuilder(scope, context, capacity, onBufferOverflow)

    /**
     * The check runs only after the producer block has returned normally.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // Si el canal sigue abierto, el bloque terminó sin awaitClose y el callback podría quedar colgado.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
            )
        }
    }
}
