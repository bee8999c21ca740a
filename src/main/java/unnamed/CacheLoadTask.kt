/*
 * A suspend function object, run in a coroutine scope, whose kind selects one of two repository
 * calls.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The repository's loads: kind 0 keeps each stored settings value as the cache, any other kind returns them. */
class CacheLoadContinuation<T>(
    @JvmField val repository: SessionSettingsRepository,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        if (kind == 0) {
            repository.keepLoaded()
            // Kind 0 yields Unit through an unchecked cast, so the caller must expect Unit as T.
            return Unit as T
        }
        return repository.readStored() as T
    }
}
