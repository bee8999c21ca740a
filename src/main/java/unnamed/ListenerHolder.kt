/*
 * listener starts null and is a plain mutable field, so readers must check it before they use it.
 */
package unnamed

/** Holds the listener set on it (SwitchDispatcher kind 16). */
class ListenerHolder {
    @JvmField var listener: ChangeListener? = null
}
