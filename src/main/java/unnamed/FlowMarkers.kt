/*
 * A named sentinel for empty slots. Symbol2 does not override equals, so the sentinel is matched
 * by identity; it prints as <UNSET>.
 */
package unnamed

/** kotlinx.coroutines' internal markers: [UNSET] fills a slot that has no value yet. */
object FlowMarkers {
    @JvmField
    val UNSET: Any = Symbol2("UNSET")
}

/** A named marker object. */
class Symbol2(private val name: String) {
    override fun toString(): String = "<$name>"
}

/** A value runParallelJobs hands its combiner, one per combined flow. */
interface SourceValue
