/*
 * Single-method functional interface, so a Kotlin lambda can serve as the controller.
 */
package unnamed

/** The main screen's VPN switch, as the config sets it (SwitchDispatcher kind 10). */
fun interface ToggleController {
    fun setChecked(checked: Boolean)
}
