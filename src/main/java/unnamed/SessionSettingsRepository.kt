package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SessionSettingsRepository(
    backgroundContext: CoroutineContext,
    private val clock: Clock,
    private val fetcher: Fetcher,
) {
    // Holds the in-memory cached settings. This is initialized lazily in getSettings().
    private val cachedSettings: AtomicReference<SessionSettings?> = AtomicReference()

    init {
        // The cache starts loading at construction, so the settings getter may race with this
        // background load.
        CoroutineScope(backgroundContext).launch(block = CacheLoadContinuation<Unit>(this, null, 0))
    }

    /**
     * Returns the cached settings, loading them on first use.
     */
    val settings:
        SessionSettings
        get() {
            // If the background load has not filled the cache yet, the caller's thread blocks on a
            // load of its own.
            if (cachedSettings.get() == null) {
                val sessionSettingsAsync =
                    runBlocking(
                        EmptyCoroutineContext,
                        CacheLoadContinuation<SessionSettings>(this, null, 1)
                    )
                while (true) {
                    // The first stored value wins. A losing caller drops its copy and returns the
                    // stored one, so every caller sees the same instance.
                    if (cachedSettings.compareAndSet(null, sessionSettingsAsync)) {
                        break
                    } else {
                        val value = cachedSettings.get()
                        if (value != null) {
                            break
                        }
                    }
                }
            }
            return cachedSettings.get()!!
        }

    val isSettingsExpired: Boolean
        // Without both a cache time and a cache duration the settings count as expired.
        get() {
            val cacheUpdatedTime = settings.cacheUpdatedTime
            val cacheDuration = settings.cacheDuration
            if (cacheUpdatedTime != null && cacheDuration != null) {
                // Example: updated at 1000, duration 3600, now 4000, so 3000 elapsed is not
                // expired. Elapsed equal to the duration counts as expired.
                val timeElapsed = clock.now().ms - cacheUpdatedTime
                if (timeElapsed < cacheDuration) {
                    return false
                }
            }
            return true
        }

    /**
     * Stores the given settings. If failure, log the error
     */
    suspend fun updateSettings(sessionSettings: SessionSettings) {
        // Only IOException is logged and swallowed; other failures reach the caller.
        try {
            fetcher.fetch(
                SettingsRequest(
                    sessionSettings, null, 1
                )
            )
        } catch (e: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $e")
        }
    }

    /** The settings the store holds now (read by CacheLoadContinuation). */
    internal suspend fun readStored(): SessionSettings = fetcher.data.first() as SessionSettings

    /** Keeps the latest settings the store emits as the cache (CacheLoadContinuation kind 0). */
    internal suspend fun keepLoaded() {
        fetcher.data.collect { cachedSettings.set(it as SessionSettings) }
    }
}
