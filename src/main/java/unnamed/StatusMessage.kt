package unnamed

/** A message for the user with its [severity]. */
data class StatusMessage(@JvmField val message: String, @JvmField val severity: ResultCallback)
