package unnamed

import java.util.LinkedHashMap

// Applies the block and marks the resulting map as frozen.
suspend fun updateState(block: suspend (PreferenceMap) -> Any?, state: PreferenceMap): PreferenceMap {
    // The block must return a PreferenceMap; any other result throws here.
    val newState = block(state) as PreferenceMap
    newState.frozen.value.set(true)
    return newState
}

// Runs the block on an editable copy of the state and returns that copy.
suspend fun updateStateCopy(block: suspend (PreferenceMap) -> Any?, state: PreferenceMap): PreferenceMap {
    // The caller's state is never mutated; the block edits an unfrozen copy.
    val copiedList = LinkedHashMap(state.asMap())
    val newState = PreferenceMap(copiedList, false)
    block(newState)
    return newState
}
