/*
 * An immutable bundle of four values, exposed to Java as plain fields.
 */
package unnamed

class ReadBody(@JvmField val completion: Any?, @JvmField val body: Transform, @JvmField val transaction: RoomTransaction, @JvmField val readOnly: Boolean)
