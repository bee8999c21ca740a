/*
 * Holds both outcomes' callbacks. onAccepted runs accepted synchronously on the calling thread,
 * and CancelListener is a one-method interface, so a lambda can serve as it.
 */
package unnamed

/**
 * The answer to the VPN consent screen (MainActivityListener kind 0): consent runs [accepted],
 * refusal goes to [cancelListener].
 */
class VpnPermissionResult(
    @JvmField val accepted: Runnable,
    @JvmField val cancelListener: CancelListener,
) {
    fun onAccepted() = accepted.run()

    fun interface CancelListener {
        fun onCancelled()
    }
}
