/*
 * Every member has a default, so an implementation overrides only the role it plays. get throws
 * UnsupportedOperationException, the settings return null, and fetchSettings returns Unit. refresh
 * calls fetchSettings and drops its result, while currentValue returns samplingRate.
 */
package unnamed

/**
 * One name for two library roles: a provider of a ready value (get) and a Firebase Sessions settings
 * source (enabled, samplingRate, sessionRestartTimeout, fetchSettings). A settings source that does not
 * set a value answers null, so the next source decides. refresh and currentValue are the names
 * FractionSource calls for fetchSettings and samplingRate.
 */
interface Provider2 {
    fun get(): Any? = throw UnsupportedOperationException("get")

    val enabled: Boolean?
        get() = null

    val samplingRate: Double?
        get() = null

    val sessionRestartTimeout: SessionRestartTimeout?
        get() = null

    suspend fun fetchSettings(): Any? = kotlin.Unit

    suspend fun refresh() {
        fetchSettings()
    }

    fun currentValue(): Double? = samplingRate
}
