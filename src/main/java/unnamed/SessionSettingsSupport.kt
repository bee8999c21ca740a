/*
 * Provides the pieces of a settings store update. SettingsRequest is a suspend transform of the
 * current value, and CacheCollector mirrors each emitted value into a shared AtomicReference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/** The settings update: kind 1 replaces the stored settings with the given ones. */
class SettingsRequest(
    @JvmField val settings: SessionSettings?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Kind 1 returns the new settings even when they are null; any other kind returns current
     * unchanged, so the store keeps what it had.
     */
    override suspend fun invoke(current: Any?): Any? = if (kind == 1) settings else current
}

/** A store and the in-memory copy kept in step with it. */
class CacheData<T>(@JvmField val store: Fetcher, @JvmField val value: AtomicReference<Any?>)

/** Puts each value the store emits into the in-memory copy. */
class CacheCollector(@JvmField val value: AtomicReference<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.value.set(value)
    }
}

/** The time now in ms (Firebase Sessions' Time). */
class ClockTime(@JvmField val ms: Long)
