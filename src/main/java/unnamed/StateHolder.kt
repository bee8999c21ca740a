/*
 * Holds a status in a MutableStateFlow and merges updates atomically. A reset or initial status is
 * replaced outright, a progress status only moves to a higher order, and a final status is kept.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {

    val state: MutableStateFlow<Any?>

    constructor() {
        state = MutableStateFlow<Any?>(InitialStatus.NONE)
    }

    constructor(capacity: Int) {
        state = MutableStateFlow<Any?>(IntArray(capacity))
    }

    val value: StatusUpdate
        get() = state.value as StatusUpdate

    /**
     * collect on a StateFlow never completes normally, hence the Nothing return type.
     */
    suspend fun emitValue(collector: ValueCollector): Nothing {
        state.collect(collector)
    }

    // Stores the new status unless the current one is final or newer
    fun update(next: StatusUpdate) {
        val state = state
        while (true) {
            val current = state.value
            val previous = current as StatusUpdate?
            val replacement: StatusUpdate? = if (previous is ResetStatus || previous == InitialStatus.NONE) {
                next
            } else if (previous is ProgressStatus) {
                // With a previous order of 3, a next order of 3 or lower keeps the previous
                // status, while order 4 replaces it.
                if (next.order > previous.order) next else previous
            } else if (previous is FinalStatus) {
                previous
            } else {
                throw NoWhenBranchMatchedException()
            }
            // Nulls are swapped for the marker before compareAndSet. A failed swap means another
            // writer changed the value first, so the loop re-reads it and retries.
            val marker = NullPlaceholder.MARKER
            val expected: Any = current ?: marker
            val updated: Any = replacement ?: marker
            if (state.compareAndSet(expected, updated)) {
                return
            }
        }
    }

}
