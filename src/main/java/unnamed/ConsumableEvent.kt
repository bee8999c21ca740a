/*
 * consume and the handled property read and write the same plain field, so clearing either one
 * clears both.
 */
package unnamed

/**
 * A value delivered to observers that is to be acted on once: the first handler marks it consumed
 * (`handled` is the same flag under the name other callers use).
 */
open class ConsumableEvent<T>(@JvmField val value: T) : UiEvent<T>(value) {
    @JvmField
    var consumed: Boolean = false

    /** Hands the value to [handler] the first time only. */
    fun consume(handler: ActionConsumer) {
        // The flag is set before the handler runs, so a reentrant consume from inside the handler
        // does nothing, and a handler that throws still leaves the event consumed.
        if (consumed) return
        consumed = true
        handler.invoke(value)
    }

    /**
     * Setting handled to false re-arms the event, so the next consume delivers the value again.
     */
    override var handled: Boolean
        get() = consumed
        set(flag) {
            consumed = flag
        }
}

/** DialogUiCallback's name for the same one-time event. */
typealias OneShotEvent<T> = ConsumableEvent<T>
