package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a flow's values (kotlinx FlowCollector under the merged code's name). */
fun interface ValueCollector : FlowCollector<Any?>
