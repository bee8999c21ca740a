/*
 * One-method listener notified with a changed value, which may be null.
 */
package unnamed

interface ChangeListener {
    fun onChanged(value: Any?)
}
