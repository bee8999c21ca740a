/*
 * Defines an upload interface and a shared, replaceable instance. current defaults to
 * BackendTokenStore and is volatile, so worker threads see a replacement at once.
 */
package unnamed

/**
 * Uploads the device's FCM registration token to the app's backend. [current] is the store the sync
 * workers use (the app's container may set it).
 */
interface TokenStore {
    /** Throws when the upload fails, so the caller can leave it to a retrying worker. */
    fun uploadToken(deviceId: String, token: String)

    companion object {
        @JvmStatic
        @Volatile
        var current: TokenStore = BackendTokenStore()
    }
}
