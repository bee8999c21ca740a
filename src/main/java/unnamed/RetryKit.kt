/*
 * Small retry and refresh building blocks: fun interfaces for a deferred retry count, event
 * posting, emitting, refreshing and loading, so Kotlin lambdas can implement them. Data classes
 * pair a value with its hash and an attempt or retry count. RetryingSource is the abstract loader,
 * and its companion load only forwards to loadState. SourceConfig and UrlRecord carry the inputs
 * that URL modifiers work on.
 */
package unnamed

import kotlinx.coroutines.Deferred

/** Supplies the retry count to await and the stream retry events are posted to (RetryingCoroutine's policy). */
interface RetryCountPolicy {
    /**
     * Returns a Deferred, so callers await the count rather than read it directly.
     */
    fun countTask(): Deferred<Any?>

    val events: EventSink
}

/** Where retry events go. */
fun interface EventSink {
    fun post(event: Any?)
}

/** Receives the value a retry produced. */
fun interface Retryable {
    suspend fun emit(value: Any?)
}

/** A retried value, its hash and the retry count it came with. */
data class RetryEvent(val value: Any?, val hash: Int, val count: Int)

/** Refreshes its source; force skips any freshness check. The result tells whether anything changed. */
fun interface Refresher {
    fun refresh(force: Boolean): RefreshResult

    /**
     * Default overload: a plain refresh is never forced.
     */
    fun refresh() = refresh(false)
}

/** What a refresh did: [changed] is true when the source got new data. */
class RefreshResult(@JvmField val changed: Boolean)

/** Loads a value. */
fun interface Loader {
    fun load(): Any?
}

/**
 * A source loaded with retries (SuspendRetryAction's owner): the load itself, the attempt counter and the latest
 * value.
 */
abstract class RetryingSource {
    abstract suspend fun loadState(retry: Boolean): Any?

    abstract fun attempts(): Iterator<Any?>

    abstract suspend fun loadLatest(): Any?

    companion object {
        // @JvmStatic exposes this as a static method on RetryingSource, so Java code can call it
        // with an explicit owner.
        @JvmStatic
        suspend fun load(owner: RetryingSource, retry: Boolean): Any? = owner.loadState(retry)
    }
}

/** The state a load reached. */
open class LoadState

/** A load that failed, with the attempt count at the failure. */
data class LoadError(val error: Throwable, val attempt: Int) : LoadState()

/** A load state and whether it came from a retry. */
data class StatePair(val state: LoadState, val retried: Boolean)

/** A value, its hash and the attempt count. */
data class HashedValue(val value: Any?, val hash: Int, val attempt: Int)

/** A collector's source settings: names, URL templates, share and route, and the modifiers applied in order. */
class SourceConfig(
    @JvmField val names: Values,
    @JvmField val templates: Values,
    @JvmField val share: Any?,
    @JvmField val route: Any?,
    @JvmField val modifiers: List<Any?>
) {
    /** A list of values. */
    class Values(@JvmField val values: Any?)
}

/** The name, share and route a URL is built for. */
data class UrlRecord(val name: String, val share: Any?, val route: Any?)

/** Rewrites a URL for a record. */
fun interface UrlModifier {
    fun modify(url: String, record: UrlRecord): String
}
