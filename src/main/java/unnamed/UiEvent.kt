package unnamed

/** A one-shot UI event: [handled] is set by the first observer that acts on it. */
open class UiEvent<T>(@JvmField val content: T) {
    @JvmField var handled = false

    /** The dialog's waiting state: only the progress shows. */
    object Loading : UiEvent<Unit>(Unit)
}
