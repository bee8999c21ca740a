/*
 * Pieces of a constraint-watching pipeline over kotlinx flows: a state flow is logged entry by
 * entry, narrowed to ux values, and first() suspends until one arrives. oc1.i builds the prefixed
 * log tag.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

// WorkManager 2.10 internals under their obfuscated names, as ConstraintTrackingSupport calls them.

/** WorkManager Logger copy: tagWithPrefix ("WM-" and at most 20 characters of the tag). */
object oc1 {
    /**
     * Tags of 20 characters or more are cut to 20; e.g. "EnqueueRunnable" (15) becomes
     * "WM-EnqueueRunnable", while a 25-character tag keeps only its first 20 after the prefix.
     */
    @JvmStatic
    fun i(tag: String): String = if (tag.length >= 20) "WM-" + tag.substring(0, 20) else "WM-$tag"
}

/** WorkSpec copy. */
interface py2

/** WorkConstraintsTracker copy: the constraint states of a work spec. */
interface ov2 {
    fun a(spec: py2): Flow<Any?>
}

/** ConstraintsState.ConstraintsNotMet copy: its stop reason. */
class ux(@JvmField val a: Int)

/** The per-state step: logs each state of the spec. */
fun mx(spec: py2, completion: Any?, kind: Int): suspend (Any?) -> Unit = { state ->
    Log.d(ConstraintTrackingSupport.TAG, "Constraints state for $spec: $state")
}

/** Flow.onEach copy. */
fun qn0(states: Flow<Any?>, action: suspend (Any?) -> Unit, kind: Int): Flow<Any?> = states.onEach(action)

/** filterIsInstance<ConstraintsNotMet> copy. */
fun kx(kind: Int, states: Flow<Any?>): Flow<Any?> = states.filter { it is ux }

/** Flow.first copy. */
object pa3 {
    /**
     * Suspends until the flow emits, cancels it after that first value, and throws
     * NoSuchElementException if it ends empty.
     */
    @JvmStatic
    suspend fun k(flow: Flow<Any?>): Any? = flow.first()

    /** The VPN services' notification settings (id 1661, the app's accent colour). */
    @JvmField
    val c_2 = ServiceNotificationConfig(ForegroundConfig(0xFF2196F3.toInt(), null))
}
