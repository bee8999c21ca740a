package unnamed

/** The app version the main screen shows: the version code (read twice, as the view model does) and name. */
data class VersionInfo(
    @JvmField val versionCode: Int,
    @JvmField val versionName: String?,
    @JvmField val buildCode: Int
)
