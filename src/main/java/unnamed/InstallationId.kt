package unnamed

/** A Firebase installation id and its auth token; either is empty when its fetch failed. */
data class InstallationId(val fid: String, val authToken: String)
