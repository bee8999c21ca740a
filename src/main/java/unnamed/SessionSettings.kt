/*
 * Both fields are nullable, so null means nothing is cached; being a data class gives value
 * equality, copy and toString.
 */
package unnamed

/** Firebase Sessions' SessionConfigs copy: how long the cached settings hold and when they were stored. */
data class SessionSettings(
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?,
) {
    companion object {
        /** What a corrupt settings store is replaced by: nothing cached. */
        @JvmField
        val fallback = SessionSettings(null, null)
    }
}

/** The name Dispatcher3 uses for the same settings. */
typealias SessionConfigs = SessionSettings
