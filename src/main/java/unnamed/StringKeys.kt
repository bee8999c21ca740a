/*
 * Each field is a fixed alias of a label key, set once when the object initialises; xrayStopFailed
 * uses the general error key.
 */
package unnamed

/** Label keys under the names the Kotlin callers use; each is an AppLabels key. */
object StringKeys {
    @JvmField val xrayStopFailed: StringKey = AppLabels.ERROR
    @JvmField val checkUserTitle: StringKey = AppLabels.CHECK_USER_TITLE
    @JvmField val sshAuthenticating: StringKey = AppLabels.AUTHENTICATING
    @JvmField val sshAuthFailed: StringKey = AppLabels.AUTHENTICATION_FAILED
}
