/*
 * An observer that resets the handler's status flag to false each time the flag becomes true, so
 * each true is handled once.
 */
package unnamed

import androidx.lifecycle.Observer

/** Kind 1: clears the config handler's status flag once it has turned on. */
class ClickObserver(@JvmField val kind: Int, @JvmField val handler: ConfigClickHandler) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // Null and false are ignored. Setting false fires this observer again with false, which
        // ends there, so the reset cannot loop.
        if (value == true) {
            handler.statusFlag.value = false
        }
    }
}
