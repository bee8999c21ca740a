/*
 * Wraps content once. handled starts false and is open, so subclasses may override it. Loading is
 * one shared instance that carries Unit.
 */
package unnamed

/**
 * A one-shot UI event: [handled] is set by the first observer that acts on it. ConsumableEvent is the same event
 * under its other name (SwitchDispatcher kind 5 reads the UI bus's ConsumableEvents as UiEvents).
 */
open class UiEvent<T>(@JvmField val content: T) {
    open var handled = false

    /** The dialog's waiting state: only the progress shows. */
    object Loading : UiEvent<Unit>(Unit)
}
