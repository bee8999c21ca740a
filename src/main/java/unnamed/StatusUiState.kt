package unnamed

/** The status card's state under the name the main view model uses. */
typealias LabelState = StatusUiState

/** What the status card shows: its label and colour, plus the local IP, ping and CDN count lines. */
data class StatusUiState(
    @JvmField val label: String,
    @JvmField val color: Int,
    @JvmField val localIp: String?,
    @JvmField val ping: String?,
    @JvmField val cdnCount: String?,
    @JvmField val loading: Boolean
) {
    /** The Kotlin constructor with default arguments: only label and colour given, the rest empty. */
    constructor(label: String, color: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) :
        this(label, color, null, null, null, false)
    /** A fresh state: no label, no colour, nothing measured, not loading. */
    constructor() : this("", 0, null, null, null, false)

    companion object {
        /**
         * A copy of [state] with the fields whose bit (0 = label ... 5 = loading) is clear in [defaultsMask] taken
         * from the arguments, and the others kept (the Kotlin copy with default arguments).
         */
        @JvmStatic
        fun copyWith(
            state: StatusUiState, label: String, color: Int, localIp: String?, ping: String?, cdnCount: String?,
            loading: Boolean, defaultsMask: Int
        ): StatusUiState = StatusUiState(
            if (defaultsMask and 1 != 0) state.label else label,
            if (defaultsMask and 2 != 0) state.color else color,
            if (defaultsMask and 4 != 0) state.localIp else localIp,
            if (defaultsMask and 8 != 0) state.ping else ping,
            if (defaultsMask and 16 != 0) state.cdnCount else cdnCount,
            if (defaultsMask and 32 != 0) state.loading else loading
        )
    }
}
