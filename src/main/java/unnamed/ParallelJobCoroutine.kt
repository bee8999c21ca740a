package unnamed

import kotlin.collections.IndexedValue
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collects all tasks in parallel and passes the latest value of each to the combiner
// once every task has produced at least one value.
suspend fun CoroutineScope.runParallelJobs(
    tasks: Array<Flow<Any?>>,
    owner: ViewModelFactory,
    combiner: suspend (FlowCollector<Any?>, Array<SourceValue?>) -> Unit,
    sink: FlowCollector<Any?>
) {
    val size = tasks.size
    // With no tasks the combiner never runs.
    if (size == 0) return

    val latest = arrayOfNulls<Any?>(size)
    // UNSET marks slots with no value yet, so a real null still counts as received.
    latest.fill(FlowMarkers.UNSET, 0, size)
    // Capacity equals the task count, so each task can queue one value without suspending.
    val channel = Channel<IndexedValue<Any?>>(size)
    val remaining = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                tasks[i].collect { value -> channel.send(IndexedValue(i, value)) }
            } finally {
                // The last task to finish closes the channel, which ends the receive loop below.
                if (remaining.decrementAndGet() == 0) channel.close()
            }
        }
    }

    var missing = size
    // Round in which each slot was last updated, so one slot is not overwritten twice per round.
    val seenRound = ByteArray(size)
    var round: Byte = 0
    while (true) {
        round++
        var update = channel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = update.index
            val previous = latest[index]
            latest[index] = update.value
            if (previous === FlowMarkers.UNSET) missing--
            if (seenRound[index] == round) break
            seenRound[index] = round
            update = channel.tryReceive().getOrNull() ?: break
        }
        if (missing == 0) {
            // The result array is sized from owner.sources, which must be at least as long as
            // tasks.
            val results = arrayOfNulls<SourceValue>((owner.sources as Array<*>).size)
            @Suppress("UNCHECKED_CAST")
            latest.copyInto(results as Array<Any?>)
            combiner(sink, results)
        }
    }
}
