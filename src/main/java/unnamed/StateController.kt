/*
 * A Kotlin fun interface, so a lambda can stand in for it: its single refresh takes no input and
 * returns nothing.
 */
package unnamed

/** Redraws the main screen's state after a config change (SwitchDispatcher kind 10). */
fun interface StateController {
    fun refresh()
}
