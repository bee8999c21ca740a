/*
 * Routes each value this FlowSink receives by kind: kind 0 filters it, kind 1 lets a handler see
 * it before forwarding, and any other kind hands source and value to an ActionHandler. The fields
 * are typed Any, so the kind must match the objects passed in or the casts fail.
 */
package unnamed

class SuspendChain : FlowSink {

    constructor(source: FlowSink, transform: ValueHandler) {
        // The typed constructor always builds the see-then-forward form.
        kind = 1
        this.transform = transform
        this.source = source
    }

    constructor(kind: Int, transform: Any, source: Any) {
        this.kind = kind
        this.transform = transform
        this.source = source
    }

    override suspend fun invokeSuspend(value: Any?) {
        when (kind) {
            0 -> {
                // Passes the value on only while the check holds, otherwise stops the chain.
                val proceed = (transform as Transform).evaluate(value) as Boolean
                if (proceed) (source as FlowSink).invokeSuspend(value) else throw ChainException(
                    this
                )
            }
            1 -> {
                (transform as ValueHandler).handle(value)
                (source as FlowSink).invokeSuspend(value)
            }
            else -> {
                (transform as ActionHandler).dispatch(source as Action, value as Payload)
            }
        }
    }

    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    val transform: Any
}
